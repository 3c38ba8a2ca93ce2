package gallery;

import android.view.View;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.gallery.GalleryActivity2;
import presenters.ScreenListener;

/**
 * Two-step gallery refresh. owner.host must be a GalleryActivity2.
 */
public final class GalleryRefreshRunnable implements Runnable {

    public final int mode;
    public final ScreenListener owner;

    public GalleryRefreshRunnable(ScreenListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ScreenListener owner = this.owner;
        // Mode 0 loads items on the current thread and posts mode 1 to the AppUtils.getMainHandler() handler. Any
        // other mode redraws and updates the empty view.
        switch (i) {
            case 0:
                GalleryActivity2 galleryActivity2 =
                        (GalleryActivity2) owner.host;
                galleryActivity2.loadItems();
                AppUtils.getMainHandler()
                        .post(
                                new GalleryRefreshRunnable(owner, 1));
                return;
            default:
                ((GalleryActivity2) owner.host).adapter.d();
                GalleryActivity2 galleryActivity22 =
                        (GalleryActivity2) owner.host;
                // Hidden when items exist, shown when the list is empty.
                galleryActivity22.binding.emptyView.setVisibility(
                        galleryActivity22.adapter.getItemTotal() > 0 ? View.GONE : View.VISIBLE);
                return;
        }
    }
}
