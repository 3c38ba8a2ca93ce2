// Stands in for ActivityCompat.OnRequestPermissionsResultCallback.
package permissions;

public interface PermissionResultCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
