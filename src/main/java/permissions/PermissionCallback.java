/*
 * One callback, onDenied, called with no arguments when a permission is refused.
 */
package permissions;

/**
 * Told when the user refuses a permission.
 */
public interface PermissionCallback {
    void onDenied();
}
