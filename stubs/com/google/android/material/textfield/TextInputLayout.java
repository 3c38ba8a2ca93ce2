// Stands in for Material TextInputLayout: a vertical LinearLayout holding an EditText, with hint, error and counter.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class TextInputLayout extends LinearLayout {
    /** IndicatorViewController (its helper text view) */
    public static final class Indicators {
        public AppCompatTextView helperTextView;
    }

    /** EndIconDelegate */
    public static class EndIconDelegate {
        public void onInitializeAccessibilityNodeInfo(androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        }

        public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        }
    }

    /** EndCompoundLayout */
    public static final class EndLayout {
        final EndIconDelegate delegate = new EndIconDelegate();

        public EndIconDelegate getEndIconDelegate() {
            return delegate;
        }
    }

    public boolean hintExpanded;
    public textfield.StartCompoundLayout startLayout;
    public final EndLayout endLayout = new EndLayout();
    public View M;
    public final Indicators indicatorViewController = new Indicators();
    CharSequence hint;
    CharSequence error;
    CharSequence placeholder;
    int counterMaxLength = -1;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        M = new View(context);
    }

    public EditText getEditText() {
        for (int k = 0; k < getChildCount(); k++) {
            if (getChildAt(k) instanceof EditText) return (EditText) getChildAt(k);
        }
        return null;
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public CharSequence getError() {
        return error;
    }

    public void setError(CharSequence error) {
        this.error = error;
        if (getEditText() != null) getEditText().setError(error);
    }

    public CharSequence getPlaceholderText() {
        return placeholder;
    }

    public int getCounterMaxLength() {
        return counterMaxLength;
    }

    public CharSequence getCounterOverflowDescription() {
        EditText edit = getEditText();
        return counterMaxLength > 0 && edit != null && edit.length() > counterMaxLength ? "Character limit exceeded" : null;
    }
}
