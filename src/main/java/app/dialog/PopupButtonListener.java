package app.dialog;

import android.view.View;

/**
 * Maps a button index to dismiss. Indices 0 and 2 confirm; 1, 3 and any other index cancel.
 */
public final class PopupButtonListener implements View.OnClickListener {
    public final int index;
    public final PopupDialog dialog;

    public PopupButtonListener(PopupDialog popup, int index) {
        this.index = index;
        this.dialog = popup;
    }

    @Override
    public final void onClick(View v) {
        PopupDialog pop = this.dialog;
        switch (this.index) {
            case 0:
                pop.dismiss(true);
                return;
            case 1:
                pop.dismiss(false);
                return;
            case 2:
                pop.dismiss(true);
                return;
            default:
                pop.dismiss(false);
        }
    }
}
