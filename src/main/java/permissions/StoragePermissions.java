/*
 * Checks and requests the storage permission that event photos use, through the framework's app
 * context and current activity.
 */
package permissions;

import android.Manifest;
import android.content.pm.PackageManager;

import com.galvator.libs.FrameworkApplication;

/**
 * Storage access for event photos.
 */
public final class StoragePermissions {
    private StoragePermissions() {
    }

    public static boolean isGranted() {
        // Only write access is checked.
        return FrameworkApplication.getAppContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the current activity for the permissions; the answer comes to its onRequestPermissionsResult. */
    public static void request(int requestCode, String... permissions) {
        FrameworkApplication.getCurrentActivity().requestPermissions(permissions, requestCode);
    }
}
