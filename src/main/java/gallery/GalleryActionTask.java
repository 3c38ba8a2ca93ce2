/*
 * Runs one gallery action in onConfirm; GalleryClickListener sets it as a PopupDialog callback
 * with action 0, 1 or 2. Action 1 uploads the selected photos' paths with SyncApi.uploadPhotos for
 * the event's Uid. Action 0 and every other value call GalleryAdapter.uploadSelected, which sends
 * the selected names to SyncApi.deletePhotos. Those two cases differ only in the code given to
 * ActionDispatcher.
 */
package gallery;

import android.os.Bundle;

import app.velridor.callbacks.ActionDispatcher;
import callbacks.ActionCallback;
import com.galvator.libs.BundleUtils;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;
import sync.SyncApi;
import task.ActionTask;

import java.util.ArrayList;

public final class GalleryActionTask extends ActionTask {

    public final GalleryFragment fragment;
    public final int action;

    public GalleryActionTask(GalleryFragment fragment, int action) {
        super(29,0);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        switch (action) {
            case 0:
                ActionDispatcher callback = new ActionDispatcher(8,this);
                fragment.galleryAdapter.uploadSelected(new ActionCallback(fragment,3,callback));
                break;
            case 1:
                ArrayList array = fragment.galleryAdapter.getSelectedItems();
                Bundle files = new Bundle();
                int i = 1;
                for (GalleryItem item : (ArrayList<GalleryItem>) array) {
                    // Keys run file 1, 2, 3 and on through BundleUtils.numberedKey in selection
                    // order, and each holds the item's Path rather than its Name.
                    files.putString(BundleUtils.numberedKey("file",i),item.Path);
                    i++;
                }
                SyncApi.uploadPhotos(fragment.galleryAdapter.eventInfo.Uid, files, new UploadCallback(1,files,fragment));
                break;
            default:
                ActionDispatcher dispatcher = new ActionDispatcher(9,this);
                fragment.galleryAdapter.uploadSelected(new ActionCallback(fragment,3,dispatcher));
        }
    }

}
