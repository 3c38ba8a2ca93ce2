/*
 * Asks the current activity for one permission at a time, and checks whether storage and camera
 * are both granted.
 */
package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.galvator.libs.FrameworkApplication;

/**
 * Runtime permissions: request asks for one from the current activity; storageAndCameraGranted tells whether the storage and
 * camera permissions of the app's permission page are both granted.
 */
public final class RuntimePermissions {
    private RuntimePermissions() {
    }

    public static void request(int requestCode, String permission) {
        Activity activity = FrameworkApplication.getCurrentActivity();
        // With no current activity nothing is requested, so no result arrives.
        if (activity != null) {
            activity.requestPermissions(new String[]{permission}, requestCode);
        }
    }

    public static boolean storageAndCameraGranted() {
        // Storage is checked first, through storage.StoragePermission; because && short-circuits,
        // camera is checked only when storage is granted.
        return storage.StoragePermission.isGranted() && FrameworkApplication.getAppContext()
                .checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
