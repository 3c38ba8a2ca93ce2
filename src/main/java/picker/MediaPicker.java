/*
 * A process-wide singleton that copies its folder into CameraHelper's captureType and then opens
 * the camera.
 */
package picker;

import core.CameraHelper;

/**
 * Adds a photo to one of an event's folders; folder names the kind of photo ("public").
 */
public final class MediaPicker {
    private static MediaPicker instance;
    /**
     * Starts empty; set it before launch, because launch copies it into the shared CameraHelper.
     */
    public String folder = "";

    /**
     * Synchronized, so that concurrent first calls still create only one instance.
     */
    public static synchronized MediaPicker getInstance() {
        if (instance == null) {
            instance = new MediaPicker();
        }
        return instance;
    }

    /** Takes the photo into paths[0] through the launcher; the result goes to the launcher's callback. */
    public final void launch(androidx.activity.result.ActivityResultLauncher launcher, String[] paths) {
        CameraHelper container = CameraHelper.getInstance();
        container.captureType = folder;
        container.openCamera(launcher, paths);
    }
}
