/*
 * Does for the gallery screen what DialogPhotosLoadTask does for the dialog. It reloads the
 * activity's items, adds missing cloud photos when cloud is set, then posts the redraw.
 */
package gallery;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.gallery.GalleryActivity2;

/**
 * Kind 2: DialogPhotosLoadTask for the gallery screen; it loads the photos, adds a cloud event's cloud-only
 * photos, then redraws the grid and stops the spinner.
 */
public final class ScreenPhotosLoadTask implements Runnable {
    public final int kind;
    public final GalleryActivity2 activity;
    public final boolean cloud;

    public ScreenPhotosLoadTask(int kind, GalleryActivity2 activity, boolean cloud) {
        this.kind = kind;
        this.activity = activity;
        this.cloud = cloud;
    }

    @Override
    public void run() {
        activity.loadItems();
        if (cloud) {
            // The event is chosen as in the dialog task, and that task's static helper adds the
            // photos.
            DialogPhotosLoadTask.addCloudPhotos(activity.partyEvent.hasIds() ? activity.partyEvent : activity.homeEvent, activity.items);
        }
        // The redraw is posted to the main thread's handler, so run can be called from a worker
        // thread.
        AppUtils.getMainHandler().post(new GalleryRunnable(activity, 1));
    }
}
