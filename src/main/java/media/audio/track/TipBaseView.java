package media.audio.track;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.gallery.GalleryActivity2;

import gallery.GalleryRunnable;

/**
 * Kind 2: the gallery screen's TrackLoadTask; it loads the photos, adds a cloud event's cloud-only
 * photos, then redraws the grid and stops the spinner.
 */
public final class TipBaseView implements Runnable {
    public final int kind;
    public final GalleryActivity2 activity;
    public final boolean cloud;

    public TipBaseView(int kind, GalleryActivity2 activity, boolean cloud) {
        this.kind = kind;
        this.activity = activity;
        this.cloud = cloud;
    }

    @Override
    public void run() {
        activity.loadItems();
        if (cloud) {
            TrackLoadTask.addCloudPhotos(activity.partyEvent.hasIds() ? activity.partyEvent : activity.homeEvent, activity.items);
        }
        AppUtils.getMainHandler().post(new GalleryRunnable(activity, 1));
    }
}
