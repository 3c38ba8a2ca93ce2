/*
 * Builds a yes/no popup from the popup layout and shows it as the content of an AlertDialog,
 * reporting the chosen button to a PopupCallback. buildView or buildFormattedView must fill view
 * and the button fields before showDialog shows it. showWithOptions and the show methods build and
 * show in one call. The shown flag blocks a second show until dismiss runs, and dismiss closes the
 * dialog before calling onConfirm or onCancel. Button clicks reach dismiss through
 * PopupButtonListener.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvator.libs.AppStorage;
import com.galvator.tipcalculator.ui.DialogCancelListener;
import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import actions.ActionTask;

public final class PopupDialog {

    public View view = null;
    /**
     * shown becomes true only after showInDialog finishes without an exception, and becomes false
     * only when dismiss finds a dialog.
     */
    public boolean shown = false;
    /**
     * Controls dismissal by back press and outside touch; buildView and dismiss both reset it to
     * false.
     */
    public boolean cancelable = false;
    public String title;
    public String message;
    public String yesText;
    public String noText;
    public PopupCallback callback;
    public Activity context;
    public boolean hasIcons;
    public boolean singleButton;
    public AlertDialog alertDialog = null;
    public TextView titleView;
    public TextView bodyView;
    public TextView greenButton;
    public TextView redButton;
    public TextView threeButton;
    public TextView fourButton;
    public View spacer;

    public PopupDialog() {
        this.title = "";
        this.message = "";
        this.yesText = "Yes";
        this.noText = "No";
        this.hasIcons = false;
        this.singleButton = false;
        // context has no initializer, so this branch always runs and picks the current activity;
        // showWithOptions later overwrites it.
        if (this.context == null) {
            this.context = FrameworkApplication.getCurrentActivity();
        }
    }

    public final void show(String title, String message, String yesText, String noText, ActionTask callback) {
        Activity activity = FrameworkApplication.getCurrentActivity();
        // ActionTask is passed where showWithOptions takes a PopupCallback, so it must be a
        // PopupCallback type; showSimple turns both options on.
        this.showSimple(activity, title, message, yesText, noText, callback);
    }

    public final void buildFormattedView() {
        if (this.context == null) {
            this.context = FrameworkApplication.getCurrentActivity();
        }

        this.view = LayoutInflater.from(this.context).inflate(R.layout.popup, null);

        this.titleView = this.view.findViewById(R.id.popup_header_title);
        this.bodyView = this.view.findViewById(R.id.tv_popup_body);
        this.greenButton = this.view.findViewById(R.id.popup_buttons_green);
        this.redButton = this.view.findViewById(R.id.popup_buttons_red);

        this.threeButton = this.view.findViewById(R.id.popup_buttons_three);
        this.fourButton = this.view.findViewById(R.id.popup_buttons_four);

        this.spacer = this.view.findViewById(R.id.spacer);
        this.spacer.setVisibility(View.VISIBLE);
        this.threeButton.setVisibility(View.GONE);
        this.fourButton.setVisibility(View.GONE);

        this.titleView.setText(this.title);
        this.bodyView.setText(this.message);
        // The converted text is stored back in message, and setHtmlText replaces the plain text
        // set just above.
        String formatted = AppStorage.toHtml(this.message);
        this.message = formatted;
        AppUtils.setHtmlText(this.bodyView, this.message);

        this.spacer.setVisibility(View.VISIBLE);
        this.greenButton.setText(this.yesText);
        this.redButton.setText(this.noText);

        if (this.hasIcons) {
            // Passing 0 for all four positions removes every compound drawable from the buttons.
            this.greenButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.redButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            this.threeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.fourButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The listeners are wired before the single-button check, so the lone red button still
        // reports cancel.
        this.greenButton.setOnClickListener(new PopupButtonListener(this, 2));
        this.redButton.setOnClickListener(new PopupButtonListener(this, 3));

        if (this.singleButton) {
            // Single-button mode hides the green button and the spacer, leaving only red, which
            // shows noText.
            this.spacer.setVisibility(View.GONE);
            this.greenButton.setVisibility(View.GONE);
            this.redButton.setVisibility(View.VISIBLE);
            this.redButton.setText(this.noText);
        }
    }

    public final void dismiss(boolean confirmed) {
        // cancelable is reset even when there is no dialog, but shown is cleared only when there
        // is one.
        this.cancelable = false;

        Dialog dialog = this.alertDialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }

            this.alertDialog.dismiss();
            PopupCallback popupCallback = this.callback;
            if (popupCallback != null) {
                // The callback runs only after the dialog has been dismissed; confirmed picks
                // onConfirm over onCancel.
                if (confirmed) {
                    popupCallback.onConfirm();
                } else {
                    popupCallback.onCancel();
                }
            }

            this.shown = false;
        }
    }

    public final void buildView() {
        // Unlike buildFormattedView, this leaves message unconverted and never applies
        // singleButton.
        this.cancelable = false;

        if (this.context == null) {
            this.context = FrameworkApplication.getCurrentActivity();
        }

        this.view = LayoutInflater.from(this.context).inflate(R.layout.popup, null);

        this.titleView = this.view.findViewById(R.id.popup_header_title);
        this.bodyView = this.view.findViewById(R.id.tv_popup_body);
        this.greenButton = this.view.findViewById(R.id.popup_buttons_green);
        this.redButton = this.view.findViewById(R.id.popup_buttons_red);

        this.threeButton = this.view.findViewById(R.id.popup_buttons_three);
        this.fourButton = this.view.findViewById(R.id.popup_buttons_four);

        this.spacer = this.view.findViewById(R.id.spacer);
        this.spacer.setVisibility(View.VISIBLE);
        this.threeButton.setVisibility(View.GONE);
        this.fourButton.setVisibility(View.GONE);

        this.titleView.setText(this.title);
        this.bodyView.setText(this.message);
        AppUtils.setHtmlText(this.bodyView, this.message);

        if (this.hasIcons) {
            this.greenButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.redButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            this.threeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.fourButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        this.greenButton.setOnClickListener(new PopupButtonListener(this, 0));
        this.redButton.setOnClickListener(new PopupButtonListener(this, 1));
    }

    public final void showDialog() {
        // A popup that is already showing is left alone. buildView must have run first, since
        // showInDialog needs view.
        if (this.shown) {
            return;
        }

        this.showInDialog(this.view);
        if (this.alertDialog != null) {
            // This is applied after showInDialog because that call creates a new AlertDialog each
            // time.
            this.alertDialog.setCancelable(this.cancelable);
            this.alertDialog.setCanceledOnTouchOutside(this.cancelable);
        }
    }

    public final void showWithOptions(Activity activity, String title, String message,
                                      String yesButtonText, String noButtonText, PopupCallback callback, boolean... options) {
        if (this.shown) {
            return;
        }

        // Trace: showSimple passes true, true, so hasIcons is set and the dialog can be cancelled
        // by back press or outside touch. With no options, both values are false.
        this.hasIcons = options.length > 0 && options[0];
        boolean hasOptions = options.length > 1 && options[1];
        this.context = activity;

        this.callback = callback;
        this.title = title;
        this.message = message;
        this.yesText = yesButtonText;
        this.noText = noButtonText;

        // buildView resets cancelable to false, so after this call only hasOptions decides
        // cancellation below.
        this.buildView();
        this.spacer.setVisibility(View.VISIBLE);
        this.greenButton.setText(yesButtonText);
        this.redButton.setText(noButtonText);

        this.showInDialog(this.view);
        if (this.alertDialog != null) {
            this.alertDialog.setCancelable(hasOptions || this.cancelable);
            this.alertDialog.setCanceledOnTouchOutside(hasOptions || this.cancelable);
        }
    }

    public final void showSimple(Activity activity, String title, String message, String yesText, String noText, ActionTask callback) {
        this.showWithOptions(activity, title, message, yesText, noText, callback, true, true);
    }

    public final void showInDialog(View view) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setCancelable(this.cancelable);

            // A new AlertDialog replaces any earlier one, and the cancel listener attached here is
            // DialogCancelListener kind 2 with this popup.
            this.alertDialog = builder.create();
            this.alertDialog.setOnCancelListener(new DialogCancelListener(2, this));
            // Detach the content view from any previous dialog before reusing it
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            this.alertDialog.show();
            Window dialogWindow = this.alertDialog.getWindow();
            if (dialogWindow != null) {
                // Width is the x of MiscUtils.getScreenSize() minus 80, applied after show(). For example, 1080
                // gives 1000; height wraps the content.
                dialogWindow.setLayout(app.util.MiscUtils.getScreenSize().x - 80, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // The content view is set after show(). shown is set only when every step above
            // succeeds; any exception is printed and leaves shown unchanged.
            this.alertDialog.setContentView(view);
            this.shown = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
