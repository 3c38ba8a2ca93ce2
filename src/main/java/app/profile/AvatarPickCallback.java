/*
 * Receives a picked image Uri and also serves as the follow-up action for the banner crop.
 * onResult ignores a null Uri. Otherwise it runs ProfileImageTask on
 * FrameworkApplication.executor: step 2, the banner, when owner.pendingPhotoPick is set, and step
 * 1, the avatar, when it is not. ProfileImageTask step 7 passes this object to
 * CameraHelper.cropImage.
 */
package app.profile;

import android.net.Uri;

import com.galvator.libs.AppFiles;
import com.galvator.libs.FrameworkApplication;

import actions.ActionCallback;
import results.PickResultListener;
import sync.SyncApi;

/**
 * onAction uploads the file at AppFiles.bannerFile() as the banner. Replies go to SyncCallback's default
 * branch, kind 3.
 */
public final class AvatarPickCallback implements PickResultListener, ActionCallback {

    public final ProfileFragment owner;

    public AvatarPickCallback(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        SyncApi.uploadBanner(
                owner.userInfo.Id,
                AppFiles.bannerFile(),
                new SyncCallback(3, this));
    }

    @Override
    public final void onResult(Object result) {
        Uri pickedUri = (Uri) result;
        if (owner.pendingPhotoPick) {
            if (pickedUri != null) {
                FrameworkApplication.executor.execute(new ProfileImageTask(owner, pickedUri, 2));
            }
        } else {
            if (pickedUri != null) {
                FrameworkApplication.executor.execute(new ProfileImageTask(owner, pickedUri, 1));
            }
        }
    }
}
