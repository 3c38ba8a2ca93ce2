/*
 * Checks and requests storage permissions through the framework's app context and current
 * activity. Below Android 10, hasPermissions needs both read and write storage granted.
 * requestPermissions asks the current activity, and the answer arrives at that activity's
 * onRequestPermissionsResult with the same request code.
 */
package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.galvator.libs.FrameworkApplication;

/**
 * Runtime permission checks and requests for the storage the gallery reads and writes.
 */
public class PermissionHelper {

    /** From Android 10 on, picked documents and app folders need no storage permission. */
    public static boolean hasPermissions() {
        // Q is API 29; from there on the result is true without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        Context context = FrameworkApplication.getAppContext();
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(int requestCode, String... permissions) {
        Activity activity = FrameworkApplication.getCurrentActivity();
        // With no current activity the request is dropped, and no result callback ever comes.
        if (activity != null) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
