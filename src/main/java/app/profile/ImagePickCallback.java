/*
 * Handles a camera capture result and a denied permission for a ProfileFragment. A denial reloads
 * the user info. A true result takes the Uri held in CameraHelper's pendingUri and runs
 * ProfileImageTask on the shared executor: step 8, the banner, when owner.pendingPhotoPick is set,
 * and step 0, the avatar, when it is not. A false result deletes the camera's temporary photo.
 */
package app.profile;

import android.net.Uri;

import com.galvator.libs.AppStorage;
import com.galvator.libs.FrameworkApplication;

import core.CameraHelper;
import permissions.PermissionCallback;
import results.PickResultListener;

public final class ImagePickCallback implements PermissionCallback, PickResultListener {

    public final ProfileFragment owner;

    public ImagePickCallback(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDenied() {
        owner.loadUserInfo();
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a Boolean; a null result throws NullPointerException on unboxing.
        boolean success = (Boolean) result;
        if (success) {
            Uri uri = (Uri) CameraHelper.getInstance().pendingUri;
            if (owner.pendingPhotoPick) {
                FrameworkApplication.executor.execute(new ProfileImageTask(owner, uri, 8));
            } else {
                FrameworkApplication.executor.execute(new ProfileImageTask(owner, uri, 0));
            }
        } else {
            AppStorage.deletePath((String) CameraHelper.getInstance().photoPath);
        }
    }
}
