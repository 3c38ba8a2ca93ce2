/*
 * Runnable with three modes for PhotoViewerActivity. Mode 0 fills an empty item list from the
 * event's cloud photos, gives the list to the pager adapter and notifies its observers. If
 * startIndex is in range, mode 0 then posts mode 2 onto the pager. Mode 1 toasts that a download
 * started. Mode 2 jumps to startIndex, updates the counter, and sets startIndex to -1 so the jump
 * happens once.
 */
package gallery;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.TextView;

import app.dialog.ToastManager;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.components.EventCoreInfo;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;
import com.galvator.tipcalculator.ui.gallery.MyViewPager;
import com.galvator.tipcalculator.ui.gallery.PhotoViewerActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public final class PhotoViewerTask implements Runnable {
    public final int mode;
    public final PhotoViewerActivity activity;

    public PhotoViewerTask(PhotoViewerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Cloud items are added only when the list is empty, so items already present are
                // kept as they are.
                if (activity.items.size() == 0) {
                    EventCoreInfo info = activity.eventInfo;
                    ArrayList<GalleryItem> cloudItems = info.Photos;
                    String hostId = info.HostId;
                    String eventUid = info.Uid;
                    cloudItems.toString();
                    // An empty host id or event uid adds no cloud items. Only entries flagged
                    // Cloud become items, each built from host id, uid and name.
                    if (!hostId.isEmpty() && !eventUid.isEmpty()) {
                        for (GalleryItem cloudItem : cloudItems) {
                            if (cloudItem.Cloud) {
                                GalleryItem cloudGalleryItem = GalleryItem.fromCloudPath(hostId, eventUid, cloudItem.Name);
                                cloudGalleryItem.Cloud = true;
                                activity.items.add(cloudGalleryItem);
                            }
                        }
                    }
                }

                activity.setItems(activity.items);
                activity.pagerAdapter.items = activity.items;
                // Notify the pager and the adapter's observers of the new data
                synchronized (activity.pagerAdapter) {
                    DataSetObserver observer = activity.pagerAdapter.viewPagerObserver;
                    if (observer != null) {
                        observer.onChanged();
                    }
                }
                activity.pagerAdapter.observable.notifyChanged();
                // With 5 items, startIndex 2 posts the jump and -1 skips it. Posting defers the
                // jump until after the pager has handled the data change.
                if (activity.startIndex >= 0 && activity.startIndex < activity.items.size()) {
                    ((MyViewPager) activity.binding.paint).post(new PhotoViewerTask(activity, 2));
                }
                break;
            case 1:
                ToastManager.getInstance(activity).showMessage(AppUtils.getString(R.string.download_started));
                break;
            default:
                ((MyViewPager) activity.binding.paint).setVisibility(View.INVISIBLE);
                ViewPager pager = (MyViewPager) activity.binding.paint;
                int startIndex = activity.startIndex;
                // Clearing populatePending and passing false for smooth scroll makes the pager
                // land on the page directly, without animation.
                pager.populatePending = false;
                pager.setCurrentItemInternal(startIndex, 0, false, false);
                ((MyViewPager) activity.binding.paint).setVisibility(View.VISIBLE);
                ((TextView) activity.binding.quinary).setText(String.format("%d/%d", activity.startIndex + 1, activity.items.size()));
                activity.startIndex = -1;
                break;
        }
    }

}
