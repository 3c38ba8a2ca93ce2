/*
 * Handles the done or go action from a text field's soft keyboard by hiding the keyboard and
 * saving the field's text as a string preference. The type given to the constructor picks the key:
 * 0 saves under "bbe", 1 under "bbf", and any other value under "bbfdrink". The action is reported
 * as handled only when the saved text is non-empty, so other actions and empty input return false
 * and leave the TextView to apply its default handling.
 */
package app.profile;

import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.TextView;

import com.galvator.libs.AppStorage;

import prefs.CommonUtils;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int type;

    public EditorActionListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        switch (this.type) {
            case 0: {
                // touches ProfileOthersTipsFragment so its class is initialised
                // 6 is the done action, 2 the go action
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    AppStorage.hideKeyboard(textView);
                    String text = textView.getText().toString();
                    // Empty text is still saved here, replacing any earlier value, even though the
                    // method then returns false.
                    CommonUtils.saveString(text, "bbe");
                    if (!text.isEmpty()) {
                        handled = true;
                    }
                }
                return handled;
            }
            case 1: {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    AppStorage.hideKeyboard(textView);
                    String text = textView.getText().toString();
                    CommonUtils.saveString(text, "bbf");
                    if (!text.isEmpty()) {
                        handled = true;
                    }
                }
                return handled;
            }
            default: {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    AppStorage.hideKeyboard(textView);
                    String text = textView.getText().toString();
                    CommonUtils.saveString(text, "bbfdrink");
                    if (!text.isEmpty()) {
                        handled = true;
                    }
                }
                return handled;
            }
        }
    }
}
