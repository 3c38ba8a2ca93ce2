/*
 * Runs one gallery job chosen by action: 0 clears checked items; 1 redraws the list, leaves
 * selection mode, updates the empty view and stops the swipe-refresh spinner; 2 loads photos and
 * then posts action 3; 3 or any other value redraws the list and updates the empty view.
 */
package gallery;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvator.libs.AppUtils;

/**
 * Background thread tasks and delayed View updates
 */
public final class GalleryTask implements Runnable {

    public final GalleryFragment fragment;
    public final int action;

    public GalleryTask(GalleryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // Only this case handles a missing adapter; the other cases need galleryAdapter
                // and binding already set.
                if(fragment.galleryAdapter != null) {
                    fragment.galleryAdapter.deselectAll();
                }
                break;
            case 1:
                fragment.galleryAdapter.notifyDataSetChanged();
                fragment.galleryAdapter.exitSelectionMode();
                ((TextView)fragment.binding.emptyView).setVisibility((fragment.galleryAdapter.getItemTotal() > 0) ? View.GONE : View.VISIBLE);
                ((SwipeRefreshLayout)fragment.binding.swipeRefresh).setRefreshing(false);
                break;
            case 2:
                fragment.loadPhotos();
                // View updates are posted through AppUtils.getMainHandler() instead of running here, because
                // GalleryCallbacks.onRefresh() runs this case on the executor.
                AppUtils.getMainHandler().post(new GalleryTask(fragment,3));
                break;
            default:
                // The empty view is visible exactly when getItemTotal returns 0.
                fragment.galleryAdapter.notifyDataSetChanged();
                ((TextView)fragment.binding.emptyView).setVisibility((fragment.galleryAdapter.getItemTotal() > 0) ? View.GONE : View.VISIBLE);
        }
    }

}
