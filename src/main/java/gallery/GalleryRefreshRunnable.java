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
        // Mode 0 loads items on the current thread and posts mode 1 to the AppUtils.getMainHandler() handler. Any
        // other mode redraws and updates the empty view.
        switch (mode) {
            case 0:
                ((GalleryActivity2) owner.host).loadItems();
                AppUtils.getMainHandler()
                        .post(
                                new GalleryRefreshRunnable(owner, 1));
                return;
            default:
                ((GalleryActivity2) owner.host).adapter.notifyDataSetChanged();
                GalleryActivity2 activity =
                        (GalleryActivity2) owner.host;
                // Hidden when items exist, shown when the list is empty.
                activity.binding.emptyView.setVisibility(
                        activity.adapter.getItemTotal() > 0 ? View.GONE : View.VISIBLE);
                return;
        }
    }
}
