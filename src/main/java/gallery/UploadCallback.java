/*
 * Reports photo-upload progress and results through the upload label of a GalleryActivity2 (mode
 * 0) or a GalleryFragment (any other mode). Progress writes a percentage into the label. Success
 * marks the Bundle's paths as in the cloud, calls the target's save method, resets the label and
 * shows a toast. An error only resets the label.
 */
package gallery;

import android.os.Bundle;
import android.widget.TextView;

import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.gallery.GalleryActivity2;
import app.dialog.ToastManager;
import network.RequestListener;

import org.json.JSONObject;

/** Shared {@link RequestListener} used by the activity and fragment when uploading photos to the server. */
public final class UploadCallback extends RequestListener {

    /**
     * Chooses how target is cast in every callback; a mismatched target throws ClassCastException.
     */
    public final int mode;
    public final Object target;
    /**
     * The numbered path Bundle that was uploaded, such as the one from GalleryOperation action 1.
     */
    public final Bundle args;

    public UploadCallback(
            int mode,
            Bundle args,
            Object target) {
        super();
        this.mode = mode;
        this.target = target;
        this.args = args;
    }

    @Override
    public final void onSuccess(JSONObject json) {
        Bundle bundle = this.args;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                json.toString();
                GalleryActivity2 activity = (GalleryActivity2) obj;
                // The cloud flags are set before saving, so the saved state includes them.
                activity.markCloud(bundle, true);
                activity.saveChanges();
                ((TextView) activity.binding.uploadLabel).setText(R.string.upload_photos);
                ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(activity.getString(R.string.photos_uploaded));
                return;
            default:
                json.toString();
                GalleryFragment galleryFragment = (GalleryFragment) obj;
                // The fragment branch mirrors the activity branch, using the fragment's own method
                // names.
                galleryFragment.markCloudPhotos(bundle, true);
                galleryFragment.saveSelection();
                ((TextView) galleryFragment.binding.uploadLabel).setText(R.string.upload_photos);
                ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(galleryFragment.getString(R.string.photos_uploaded));
                return;
        }
    }

    @Override
    public final void onProgress(long bytesSent, long totalBytes) {
        // Percent is (bytesSent * 100) / totalBytes in integer math, e.g. 512 of 2048 gives "... 25 %".
        // %02d pads 5 to "05". A totalBytes of 0 throws ArithmeticException.
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                // Mode 0 writes the percentage into the activity's label, and the other mode into
                // the fragment's.
                GalleryActivity2 activity = (GalleryActivity2) obj;
                ((TextView) activity.binding.uploadLabel)
                        .setText(
                                String.format(
                                        "%s... %02d %s",
                                        activity.getString(R.string.uploading_photos),
                                        Long.valueOf((bytesSent * 100) / totalBytes),
                                        "%"));
                return;
            default:
                GalleryFragment galleryFragment = (GalleryFragment) obj;
                ((TextView) galleryFragment.binding.uploadLabel)
                        .setText(
                                String.format(
                                        "%s... %02d %s",
                                        galleryFragment.getString(R.string.uploading_photos),
                                        Long.valueOf((bytesSent * 100) / totalBytes),
                                        "%"));
                return;
        }
    }

    /**
     * A failure restores the label but shows no message.
     */
    @Override
    public final void onError() {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                ((TextView) ((GalleryActivity2) obj).binding.uploadLabel)
                        .setText(R.string.upload_photos);
                return;
            default:
                ((TextView) ((GalleryFragment) obj).binding.uploadLabel)
                        .setText(R.string.upload_photos);
                return;
        }
    }
}
