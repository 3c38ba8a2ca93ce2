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
        super(29, 0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void perform() {
        int i = this.action;
        GalleryActivity2 galleryActivity2 = this.activity;
        // Action 0 and the default call uploadSelected the same way. They differ only in the
        // ActionDispatcher code, 5 or 6.
        switch (i) {
            case 0:
                ActionDispatcher actionDispatcher =
                        new ActionDispatcher(5, this);
                galleryActivity2.adapter.uploadSelected(
                        new ActionCallback(galleryActivity2, 2, actionDispatcher));
                return;
            case 1:
                ArrayList list =
                        galleryActivity2.adapter.getSelectedItems();
                Bundle bundle = new Bundle();
                // Keys are numbered from 1 in selection order. For example, three items give
                // BundleUtils.numberedKey("file", 1) through BundleUtils.numberedKey("file", 3).
                int i2 = 1;
                for (GalleryItem item : (ArrayList<GalleryItem>) list) {
                    bundle.putString(BundleUtils.numberedKey("file", i2), item.Path);
                    i2++;
                }
                RequestListener uploadCallback =
                        new UploadCallback(0, bundle, galleryActivity2);
                SyncApi.uploadPhotos(galleryActivity2.adapter.eventInfo.Uid, bundle, uploadCallback);
                return;
            default:
                ActionDispatcher actionDispatcher2 =
                        new ActionDispatcher(6, this);
                galleryActivity2.adapter.uploadSelected(
                        new ActionCallback(galleryActivity2, 2, actionDispatcher2));
                return;
        }
    }
}
