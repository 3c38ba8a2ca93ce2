/*
 * Runs the confirmed bulk operation behind the gallery menu's dialogs, chosen by the action code.
 * Action 1 numbers the selected photos' paths into a Bundle and sends them to SyncApi.uploadPhotos
 * with an UploadCallback on the activity. Action 0 and every other code call the adapter's
 * uploadSelected with an ActionCallback. They differ only in the number, 5 or 6, given to the
 * ActionDispatcher that wraps this task.
 */
package gallery;

import android.os.Bundle;

import actions.ActionTask;
import app.velridor.callbacks.ActionDispatcher;
import callbacks.ActionCallback;
import com.galvator.libs.BundleUtils;
import com.galvator.tipcalculator.ui.gallery.GalleryActivity2;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;
import network.RequestListener;
import sync.SyncApi;

import java.util.ArrayList;

/**
 * Dialog action for the gallery's bulk photo operations. The {@code action} int selects the
 * branch in {@link #perform()}; action 1 uploads the selected photos.
 */
public final class GalleryOperation extends ActionTask {

    public final int action;
    public final GalleryActivity2 activity;

    public GalleryOperation(GalleryActivity2 activity, int action) {
        // The values passed to ActionTask are the same for every gallery operation.
        super(29, 0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void perform() {
        switch (action) {
            case 0:
                // The ActionDispatcher receives 5 and this task; the activity and 2 go to the
                // ActionCallback.
                activity.adapter.uploadSelected(
                        new ActionCallback(activity, 2, new ActionDispatcher(5, this)));
                return;
            case 1:
                ArrayList list =
                        activity.adapter.getSelectedItems();
                // The same Bundle is both uploaded and handed to UploadCallback, which marks these
                // paths as in the cloud on success.
                Bundle bundle = new Bundle();
                // Keys are numbered from 1 in selection order. For example, three items give
                // BundleUtils.numberedKey("file", 1) through BundleUtils.numberedKey("file", 3).
                int number = 1;
                for (GalleryItem item : (ArrayList<GalleryItem>) list) {
                    bundle.putString(BundleUtils.numberedKey("file", number), item.Path);
                    number++;
                }
                RequestListener uploadCallback =
                        new UploadCallback(0, bundle, activity);
                // The upload is tied to the adapter's event Uid.
                SyncApi.uploadPhotos(activity.adapter.eventInfo.Uid, bundle, uploadCallback);
                return;
            default:
                // Same call as action 0, but with 6 for the ActionDispatcher.
                activity.adapter.uploadSelected(
                        new ActionCallback(activity, 2, new ActionDispatcher(6, this)));
                return;
        }
    }
}
