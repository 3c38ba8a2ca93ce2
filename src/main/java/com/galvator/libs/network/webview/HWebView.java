package com.galvator.libs.network.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

public class HWebView extends WebView {
  public HWebView(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
    // Focusable in touch mode so a tap can give the view focus and page fields can receive
    // keyboard input.
    setFocusable(true);
    setFocusableInTouchMode(true);
  }

  public final InputConnection onCreateInputConnection(EditorInfo paramEditorInfo) {
    // Every input field gets a plain text keyboard with a Done action (6 = IME_ACTION_DONE, 1 =
    // TYPE_CLASS_TEXT), whatever the page requests; set after the base class fills the info in.
    InputConnection connection = super.onCreateInputConnection(paramEditorInfo);
    paramEditorInfo.imeOptions = 6;
    paramEditorInfo.inputType = 1;
    return connection;
  }

  public final ActionMode startActionMode(ActionMode.Callback paramCallback) {
    return super.startActionMode(paramCallback);
  }
}
