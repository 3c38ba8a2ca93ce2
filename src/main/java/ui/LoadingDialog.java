/*
 * Shows a progress dialog with the loading text on the given activity. The first show() builds the
 * dialog and later calls reuse it. Back cannot cancel it, so only dismissLoading() hides it, and
 * only while it is showing.
 */
package ui;

import android.app.Activity;
import android.app.ProgressDialog;

import actions.LoadingAction;

/**
 * A modal "loading" dialog on an activity, shown while a request runs.
 */
public final class LoadingDialog implements LoadingAction {
    public final Activity activity;
    public ProgressDialog dialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void show() {
        // Nothing is shown on a finishing activity, because a dialog opened on a window that is
        // going away can fail.
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(activity.getString(com.galvator.tipcalculator.R.string.loading));
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    public final void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
