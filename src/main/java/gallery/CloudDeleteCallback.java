/*
 * After a successful cloud delete, clears the Cloud flag on the first gallery item matching each
 * path value in the given Bundle, then hands the same JSON to the optional delegate. The Bundle's
 * keys serve only to read each path. Errors skip the item loop and are only forwarded.
 */
package gallery;

import android.os.Bundle;

import app.compat.ResultCallback;
import callbacks.ActionCallback;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;
import numeric.CommonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Marks each path in a {@link Bundle} as "not in cloud" then forwards to a secondary {@link
 * ResultCallback}.
 */
public final class CloudDeleteCallback extends ResultCallback {

    public final GalleryAdapter adapter;
    public final Bundle cloudKeys;
    public final ResultCallback delegate;

    public CloudDeleteCallback(
            GalleryAdapter adapter,
            Bundle cloudKeys,
            ActionCallback delegate) {
        super();
        this.adapter = adapter;
        this.cloudKeys = cloudKeys;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(JSONObject json) {
        GalleryAdapter galleryAdapter = this.adapter;
        for (String key : this.cloudKeys.keySet()) {
            ArrayList items = galleryAdapter.items;
            // indexOf relies on GalleryItem equality with a new item built from the path, and
            // returns -1 when nothing matches.
            int index =
                    items.indexOf(
                            new GalleryItem(this.cloudKeys.getString(key)));
            // The bounds 0 to size-1 reject the -1 from a missing path; with 3 items only indexes
            // 0, 1 and 2 pass.
            if (CommonUtils.inRange(
                    index, 0, galleryAdapter.items.size() - 1)) {
                ((GalleryItem) galleryAdapter.items.get(index)).Cloud = false;
            }
        }
        ResultCallback resultCallback = this.delegate;
        // A null delegate ends the chain here.
        if (resultCallback != null) {
            resultCallback.onSuccess(json);
        }
    }

    @Override
    public final void onError(String errorMessage) {
        ResultCallback resultCallback = this.delegate;
        if (resultCallback != null) {
            resultCallback.onError(errorMessage);
        }
    }
}
