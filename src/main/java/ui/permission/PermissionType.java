/*
 * The two permission kinds a PermissionState row can carry: storage and camera.
 */
package ui.permission;

public enum PermissionType {
    STORAGE,
    CAMERA
}
