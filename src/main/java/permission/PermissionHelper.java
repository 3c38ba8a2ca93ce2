/*
 * Exposes hasStoragePermission, which returns permissions.PermissionHelper.hasPermissions()
 * unchanged.
 */
package permission;

/**
 * The gallery dialog's name for permissions.PermissionHelper.
 */
public final class PermissionHelper extends permissions.PermissionHelper {

    public static boolean hasStoragePermission() {
        return hasPermissions();
    }
}
