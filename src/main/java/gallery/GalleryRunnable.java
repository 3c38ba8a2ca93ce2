package gallery;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.gallery.GalleryActivity2;

/**
 * Runs one gallery refresh step chosen by action.
 */
public final class GalleryRunnable implements Runnable {

    public final int action;
    public final GalleryActivity2 activity;

    public GalleryRunnable(GalleryActivity2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.action;
        GalleryActivity2 galleryActivity2 = this.activity;
        // 0 clears the selection. 1 redraws, leaves selection mode and stops the refresh spinner.
        // 2 loads items and then posts 3. 3 and above redraw and update the empty view.
        switch (i) {
            case 0:
                GalleryAdapter galleryAdapter = galleryActivity2.adapter;
                // A null adapter makes action 0 do nothing.
                if (galleryAdapter != null) {
                    galleryAdapter.deselectAll();
                    return;
                }
                return;
            case 1:
                galleryActivity2.adapter.d();
                galleryActivity2.adapter.exitSelectionMode();
                // The empty view shows only when there are no items.
                galleryActivity2.binding.emptyView.setVisibility(
                        galleryActivity2.adapter.getItemTotal() <= 0 ? View.VISIBLE : View.GONE);
                ((SwipeRefreshLayout) galleryActivity2.binding.refreshLayout).setRefreshing(false);
                return;
            case 2:
                // Items load on the thread running this runnable. The view update is then posted
                // to the AppUtils.getMainHandler() handler as action 3.
                galleryActivity2.loadItems();
                AppUtils.getMainHandler()
                        .post(
                                new GalleryRunnable(
                                        galleryActivity2, 3));
                return;
            default:
                galleryActivity2.adapter.d();
                galleryActivity2.binding.emptyView.setVisibility(
                        galleryActivity2.adapter.getItemTotal() <= 0 ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
