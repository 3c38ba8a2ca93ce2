/*
 * Lets the back or menu key in a dialog end the gallery's selection mode first: while the
 * fragment's adapter is in selection mode, the key exits that mode and is consumed.
 */
package gallery;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final GalleryFragment fragment;
    public BackKeyListener(GalleryFragment fragment) { this.fragment = fragment; }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            GalleryAdapter adapter = fragment.galleryAdapter;
            if (adapter != null && adapter.selectionMode) {
                adapter.exitSelectionMode();
                return true;
            }
        }
        // Any other key, or no selection mode, returns false so the dialog handles the key itself.
        return false;
    }

}
