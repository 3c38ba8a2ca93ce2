/*
 * Performs gallery activity steps chosen by an action code. Code 0 clears the selection. Code 1
 * redraws, leaves selection mode, updates the empty view and stops the refresh spinner. Code 2
 * loads items and posts 3, and code 3 redraws and updates the empty view. The 2-then-3 pair lets
 * loading run on whatever thread executes this runnable, such as the shared executor from
 * GalleryActionListener, while the redraw returns to the main handler.
 */
package gallery;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.gallery.GalleryActivity2;

public final class GalleryRunnable implements Runnable {

    /**
     * Fixed at construction; selects the branch in run().
     */
    public final int action;
    public final GalleryActivity2 activity;

    public GalleryRunnable(GalleryActivity2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                GalleryAdapter galleryAdapter = activity.adapter;
                // When the adapter is null, nothing is deselected.
                if (galleryAdapter != null) {
                    galleryAdapter.deselectAll();
                    return;
                }
                return;
            case 1:
                // The redraw comes before exitSelectionMode. The empty view and spinner are then
                // updated from the new item total.
                activity.adapter.notifyDataSetChanged();
                activity.adapter.exitSelectionMode();
                // The empty view shows only when there are no items.
                activity.binding.emptyView.setVisibility(
                        activity.adapter.getItemTotal() <= 0 ? View.VISIBLE : View.GONE);
                ((SwipeRefreshLayout) activity.binding.refreshLayout).setRefreshing(false);
                return;
            case 2:
                // Items load on the thread running this runnable. The view update is then posted
                // to the AppUtils.getMainHandler() handler as action 3.
                activity.loadItems();
                AppUtils.getMainHandler()
                        .post(
                                new GalleryRunnable(
                                        activity, 3));
                return;
            default:
                // Reached as action 3 from the post in action 2, or by any other code. With 0
                // items the empty view becomes VISIBLE, and with 4 it becomes GONE.
                activity.adapter.notifyDataSetChanged();
                activity.binding.emptyView.setVisibility(
                        activity.adapter.getItemTotal() <= 0 ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
