/*
 * Routes an AudioTrack to the device held by a DeviceRoute, or passes null as the preferred device
 * when no route is given.
 */
package media.audio.track;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public abstract class PreferredDeviceHelper {
    public static void applyPreferredDevice(AudioTrack track, DeviceRoute device) {
        AudioDeviceInfo baseDeviceInfo;
        if (device == null) {
            baseDeviceInfo = null;
        } else {
            baseDeviceInfo = device.deviceInfo;
        }

        AudioTrackApi.setPreferredDevice(track, baseDeviceInfo);
    }
}
