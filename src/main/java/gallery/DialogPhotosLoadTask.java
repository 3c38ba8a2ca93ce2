/*
 * Loads the gallery dialog's photos on the thread that runs it. For a cloud load, it adds each
 * event photo marked Cloud that items does not yet contain, rebuilt from the host id, uid and
 * name. Finally it posts GalleryTask to the main thread, which the screen version of this task
 * reuses as well.
 */
package gallery;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.event.components.EventCoreInfo;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;

import java.util.ArrayList;

/**
 * Kind 3: loads the gallery dialog's photos off the main thread. For a cloud event the photos kept
 * only in the cloud are added by their URLs. Then the grid is redrawn and the spinner stopped.
 */
public final class DialogPhotosLoadTask implements Runnable {
    public final int kind;
    public final GalleryFragment fragment;
    public final boolean cloud;

    public DialogPhotosLoadTask(int kind, GalleryFragment fragment, boolean cloud) {
        this.kind = kind;
        this.fragment = fragment;
        this.cloud = cloud;
    }

    @Override
    public void run() {
        fragment.loadPhotos();
        if (cloud) {
            // partyEvent is used when its hasIds is true; otherwise homeEvent is used.
            addCloudPhotos(fragment.partyEvent.hasIds() ? fragment.partyEvent : fragment.homeEvent, fragment.items);
        }
        // UI work is posted to the main thread, since run may be on a worker.
        AppUtils.getMainHandler().post(new GalleryTask(fragment, 1));
    }

    /** Adds, as cloud URLs, the event's cloud photos that have no local copy in items. */
    public static void addCloudPhotos(EventCoreInfo event, ArrayList<GalleryItem> items) {
        // Both HostId and Uid are needed to build cloud paths. If either is null or empty, nothing
        // is added.
        if (event.HostId == null || event.HostId.isEmpty() || event.Uid == null || event.Uid.isEmpty()) return;
        // The loop walks a copy of Photos, so adding to items never touches the list being
        // iterated.
        for (GalleryItem photo : new ArrayList<>(event.Photos)) {
            if (photo.Cloud && !items.contains(photo)) {
                // The added entry is a new item built from host, uid and name, not the event's own
                // photo object.
                GalleryItem item = GalleryItem.fromCloudPath(event.HostId, event.Uid, photo.Name);
                item.Cloud = true;
                items.add(item);
            }
        }
    }
}
