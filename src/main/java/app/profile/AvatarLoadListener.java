/*
 * Handles the outcome of an image load for a ProfileFragment, and `kind` selects what happens. A
 * ready image goes to saveAvatar. For kind 0, saveAvatar writes the image as a JPEG into the file
 * at AppFiles.avatarFile() and uploads it with SyncApi.uploadAvatar, and SyncCallback kind 0
 * receives the reply. ProfileImageTask step 3 attaches kind 0 to the avatar load.
 */
package app.profile;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.tipcalculator.R;

import java.io.FileOutputStream;
import java.io.OutputStream;

import ads.loader.ResourceUtils;
import core.CameraHelper;
import imagelisteners.ImageLoadListener;
import imagesources.ImageDataSource;
import imagetargets.ImageTarget;
import storage.CommonUtils;
import sync.SyncApi;
import ui.binding.ProfileViewHolder;

public final class AvatarLoadListener implements ImageLoadListener {

    /**
     * Only 0 selects the save-and-upload path. Any other value changes only how onLoadFailed
     * behaves, and saveAvatar does nothing for it.
     */
    public final int kind;
    public final ProfileFragment owner;

    public AvatarLoadListener(ProfileFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onLoadFailed() {
        // Kind 0 returns false and leaves the view untouched. Other kinds remove the header image,
        // paint its background with R.color.info and return true.
        switch (kind) {
            case 0:
                return false;
            default:
                ((ProfileViewHolder) owner.binding.extra).headerPic.setImageResource(0);
                ((ProfileViewHolder) owner.binding.extra).headerPic.setBackgroundColor(ResourceUtils.getColor(R.color.info));
                return true;
        }
    }

    @Override
    public final void onResourceReady(Object drawable, Object model, ImageTarget imageTarget, ImageDataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0:
                saveAvatar((Drawable) drawable);
                return;
            default:
                saveAvatar((Drawable) drawable);
                return;
        }
    }

    /**
     * Returns false on every path, so callers learn the result only through SyncCallback.
     */
    public final boolean saveAvatar(Drawable drawable) {
        switch (kind) {
            case 0: {
                // Save the loaded image as JPEG, then upload it
                Bitmap bitmap = ResourceUtils.drawableToBitmap(drawable);
                boolean written = false;
                try {
                    // The "ak" entry is recorded before the file is opened, so it is stored even
                    // when the write below fails.
                    CommonUtils.storeReversed(
                            "ak",
                            AppFiles.avatarFile());
                    String destPath = AppFiles.avatarFile();
                    OutputStream fOut = new FileOutputStream(destPath);
                    // Uses quality 90 out of 100. If compress returns false, written stays false
                    // and nothing is uploaded.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut)) {
                        fOut.flush();
                        written = true;
                    }
                    fOut.close();
                } catch (Exception e) {
                    // A file that was not written whole is not uploaded; the save error is shown.
                    e.printStackTrace();
                    written = false;
                }
                // The camera's temporary photo is deleted on both outcomes, before the success
                // check.
                AppStorage.deletePath((String) CameraHelper.getInstance().photoPath);
                if (!written) {
                    // Calls onError directly, which shows the sync_error toast without any network
                    // request.
                    new SyncCallback(0, this).onError();
                    return false;
                }
                SyncApi.uploadAvatar(
                        AppStorage.getUserId(),
                        AppFiles.avatarFile(),
                        new SyncCallback(0, this));
                return false;
            }
            default:
                return false;
        }
    }
}
