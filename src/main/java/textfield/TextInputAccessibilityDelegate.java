package textfield;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import textfield.StartCompoundLayout;

/** Accessibility delegate that describes a TextInputLayout's input field. */
public final class TextInputAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
  public final TextInputLayout textInputLayout;

  public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
    this.textInputLayout = textInputLayout;
  }

  /** Fills the node info with the field's text, hint, placeholder, error and label. */
  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
    // The wrapped delegate fills the default node info first; everything after this adds to it or
    // overrides it.
    this.mOriginalDelegate.onInitializeAccessibilityNodeInfo(host, info.mInfo);

    EditText editText = textInputLayout.getEditText();
    CharSequence text = editText != null ? editText.getText() : null;
    CharSequence hint = textInputLayout.getHint();
    CharSequence error = textInputLayout.getError();
    CharSequence placeholder = textInputLayout.getPlaceholderText();
    int counterMaxLength = textInputLayout.getCounterMaxLength();
    CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();

    boolean showingText = !TextUtils.isEmpty(text);
    // Despite its name, hasText is true when the hint is non-empty, not the field's text.
    boolean hasText = !TextUtils.isEmpty(hint);
    boolean floatingHintEnabled = !textInputLayout.hintExpanded;
    boolean showingError = !TextUtils.isEmpty(error);
    boolean contentInvalid = showingError || !TextUtils.isEmpty(counterOverflowDescription);
    String hintText = hasText ? hint.toString() : "";

    // Label the node with the visible label view, otherwise fall back to the second view.
    StartCompoundLayout indicatorViewController = textInputLayout.startLayout;
    View labelView = indicatorViewController.prefixTextView;
    if (labelView.getVisibility() == View.VISIBLE) {
      info.mInfo.setLabelFor(labelView);
    } else {
      labelView = indicatorViewController.startIconView;
    }

    int currentApiVersion = android.os.Build.VERSION.SDK_INT;
    // The second call runs only on API 22 and later.
    if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      androidx.core.view.accessibility.AccessibilityNodeInfoApi22Impl.setTraversalAfter(labelView, info.mInfo);
    }

    // Field text wins over the hint. With no text, the hint is used. When hintExpanded is false and a
    // placeholder exists, the hint is replaced by "hint, placeholder", e.g. "Amount, 0.00". The
    // placeholder alone is used only when there is no hint.
    if (showingText) {
      info.setText(text);
    } else if (!TextUtils.isEmpty(hintText)) {
      info.setText(hintText);

      if (floatingHintEnabled && placeholder != null) {
        info.setText(hintText + ", " + placeholder);
      }
    } else if (placeholder != null) {
      info.setText(placeholder);
    }

    // Expose the hint text and whether it is currently shown.
    if (!TextUtils.isEmpty(hintText)) {
      // API 26+ has a separate hint field. Earlier versions fold the hint into the text, e.g.
      // "12.50, Amount".
      if (currentApiVersion >= Build.VERSION_CODES.O) {
        info.setHintText(hintText);
      } else {
        info.setText(showingText ? text + ", " + hintText : hintText);
      }

      boolean showingHint = !showingText;
      if (currentApiVersion >= Build.VERSION_CODES.O) {
        info.mInfo.setShowingHintText(showingHint);
      } else {
        info.setBooleanProperty(4, showingHint);
      }
    }

    // Set the maximum text length only when the text has reached it.
    if (text != null && text.length() == counterMaxLength) {
      // -1 clears any limit, so the maximum is exposed only while the length equals
      // counterMaxLength.
      info.mInfo.setMaxTextLength(counterMaxLength);
    } else {
      info.mInfo.setMaxTextLength(-1);
    }

    if (contentInvalid) {
      // Set the error.
      info.mInfo.setError(showingError ? error : counterOverflowDescription);
    }

    AppCompatTextView mLabelView = textInputLayout.indicatorViewController.helperTextView;
    // When the helper text view exists, this second setLabelFor replaces the one set above.
    if (mLabelView != null) {
      info.mInfo.setLabelFor(mLabelView);
    }

    textInputLayout.endLayout.getEndIconDelegate().onInitializeAccessibilityNodeInfo(info);
  }

  @Override
  public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    // The default event handling runs before the event is forwarded.
    super.onPopulateAccessibilityEvent(host, event);
    textInputLayout.endLayout.getEndIconDelegate().onPopulateAccessibilityEvent(event);
  }
}
