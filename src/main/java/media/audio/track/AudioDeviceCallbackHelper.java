/*
 * Static helpers that fetch the system AudioManager from a context and register or unregister an
 * AudioDeviceCallback with it. Callbacks are delivered on the given handler, and unregistering
 * needs the same callback object that was registered.
 */
package media.audio.track;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioManager;
import android.os.Handler;

public abstract class AudioDeviceCallbackHelper {
    public static void registerDeviceCallback(Context context, AudioDeviceCallback callback, Handler handler) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        audioManager.registerAudioDeviceCallback(callback, handler);
    }

    public static void unregisterDeviceCallback(Context context, AudioDeviceCallback callback) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        audioManager.unregisterAudioDeviceCallback(callback);
    }
}
