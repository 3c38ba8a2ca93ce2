package mb;

import android.view.View;
import android.widget.TextView;

import notification.NotificationDialog;
import notification.ResultListener;

/**
 * kind 1: the notification dialog's action button; closes the dialog and hands its URL and
 * button text to the listener.
 */
public final class m_2 implements View.OnClickListener {
    public final NotificationDialog dialog;
    public final int kind;
    public final ResultListener listener;

    public m_2(NotificationDialog dialog, int kind, ResultListener listener) {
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
