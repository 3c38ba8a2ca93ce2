/*
 * Reloads the gallery in two steps from a CallbackDispatcher whose target must be a
 * GalleryFragment. Action 0 runs loadPhotos on the calling thread, then posts action 1 to the main
 * handler, which redraws the adapter and shows the empty view only when there are no items.
 */
package gallery;

import android.view.View;
import android.widget.TextView;

import com.galvator.libs.AppUtils;
import app.connection.CallbackDispatcher;

public final class GalleryRefreshTask implements Runnable {

    public final CallbackDispatcher owner;
    public final int action;

    public GalleryRefreshTask(CallbackDispatcher owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                GalleryFragment fragment = (GalleryFragment)owner.target;
                fragment.loadPhotos();
                AppUtils.getMainHandler().post(new GalleryRefreshTask(owner,1));
                break;
            default:
                final GalleryFragment f = (GalleryFragment)owner.target;
                f.galleryAdapter.notifyDataSetChanged();
                ((TextView)f.binding.emptyView).setVisibility((f.galleryAdapter.getItemTotal() > 0) ? View.GONE : View.VISIBLE);
        }
    }

}
