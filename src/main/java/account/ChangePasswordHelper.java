/*
 * Holds the state of a change-password sheet in untyped public fields and writes the outcome into
 * it. showMessage shows an error text in red, and handleSuccess shows a fixed confirmation in
 * green and blanks an input. Both read the sheet through views, so views must be set to a
 * PanelViews before either is called.
 */
package account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ads.loader.ResourceUtils;

import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.PanelViews;

/**
 * The change-password sheet: its views (PanelViews), the dialog, the user it is for and the callbacks.
 */
public final class ChangePasswordHelper {
    public final int kind;
    /**
     * Cast to PanelViews by both methods: left null it throws NullPointerException, and any other
     * type throws ClassCastException.
     */
    public Object views;
    public Object dialog;
    public Object userInfo;
    public Object changeCallback;
    public Object doneCallback;

    public ChangePasswordHelper(int kind) {
        this.kind = kind;
    }

    /** Shows a message in the sheet's error line. */
    public final void showMessage(int messageRes) {
        TextView message = (TextView) ((PanelViews) views).f;
        message.setVisibility(View.VISIBLE);
        message.setText(messageRes);
        message.setTextColor(ResourceUtils.getColor(R.color.red));
    }

    /** The server accepted the new password: say so and clear the old one. */
    public static void handleSuccess(ChangePasswordHelper helper) {
        // Repeats the showMessage steps with a fixed text and the green color, then empties the
        // sheet's input.
        TextView message = (TextView) ((PanelViews) helper.views).f;
        message.setVisibility(View.VISIBLE);
        message.setText(R.string.password_changed);
        message.setTextColor(ResourceUtils.getColor(R.color.green));
        ((EditText) ((PanelViews) helper.views).h).setText("");
    }
}
