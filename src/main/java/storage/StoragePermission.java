/*
 * Checks whether the app holds the permission needed to read the user's images on the running
 * platform version.
 */
package storage;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import com.galvator.libs.FrameworkApplication;

/**
 * Whether the app may read the user's photos.
 */
public final class StoragePermission {
    public static boolean isGranted() {
        // From TIRAMISU on, image reading needs READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        return FrameworkApplication.getAppContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
