package notification;

import android.view.View;
import android.widget.TextView;

/**
 * kind 1: the notification dialog's action button; closes the dialog and hands its URL and
 * button text to the listener.
 */
public final class ActionButtonListener implements View.OnClickListener {
    public final NotificationDialog dialog;
    public final int kind;
    public final ResultListener listener;

    public ActionButtonListener(NotificationDialog dialog, int kind, ResultListener listener) {
        this.dialog = dialog;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (dialog.dialog != null) dialog.dialog.dismiss();
        if (listener != null) listener.onResult(dialog.actionUrl, ((TextView) v).getText().toString());
    }
}
