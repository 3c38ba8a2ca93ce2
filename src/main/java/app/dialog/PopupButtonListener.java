/*
 * Turns a PopupDialog button click into a dismiss call. Indexes 0 and 2 confirm, while 1, 3 and
 * any other value cancel, so buildView's pair 0/1 and buildFormattedView's pair 2/3 behave alike.
 */
package app.dialog;

import android.view.View;

public final class PopupButtonListener implements View.OnClickListener {
    public final int index;
    public final PopupDialog dialog;

    public PopupButtonListener(PopupDialog popup, int index) {
        this.index = index;
        this.dialog = popup;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                dialog.dismiss(true);
                return;
            case 1:
                dialog.dismiss(false);
                return;
            case 2:
                dialog.dismiss(true);
                return;
            default:
                dialog.dismiss(false);
        }
    }
}
