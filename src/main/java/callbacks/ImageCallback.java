package callbacks;

import actions.ActionCallback;

/**
 * Told when ImageSaver has written the avatar file.
 */
public interface ImageCallback extends ActionCallback {
}
