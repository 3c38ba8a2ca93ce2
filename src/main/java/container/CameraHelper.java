/*
 * Subclass that adds nothing to core.CameraHelper and only exposes it under this package.
 */
package container;

/**
 * The camera helper core.CameraHelper under this name.
 */
public class CameraHelper extends core.CameraHelper {
    protected CameraHelper() {
    }
}
