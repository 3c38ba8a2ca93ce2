/*
 * Subclasses core.CameraHelper; getInstance narrows the shared instance to this type.
 */
package capture;

/**
 * The camera helper core.CameraHelper under this name; the shared instance is one of these.
 */
public class CameraHelper extends core.CameraHelper {

    public static CameraHelper getInstance() {
        return (CameraHelper) core.CameraHelper.getInstance();
    }
}
