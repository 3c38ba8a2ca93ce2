package a5;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.galvator.libs.FrameworkApplication;

/**
 * Runtime permissions: b asks for one from the current activity; j tells whether the storage and
 * camera permissions of the app's permission page are both granted.
 */
public final class g_2 {
    private g_2() {
    }

    public static void b(int requestCode, String permission) {
        Activity activity = FrameworkApplication.getCurrentActivity();
        if (activity != null) {
            activity.requestPermissions(new String[]{permission}, requestCode);
        }
    }

    public static boolean j() {
        return storage.StoragePermission.isGranted() && FrameworkApplication.getAppContext()
                .checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }
}
