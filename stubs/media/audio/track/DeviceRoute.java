// Stands in for ExoPlayer's AudioDeviceInfoApi23 (the audio device a track should route to).
package media.audio.track;

import android.media.AudioDeviceInfo;

public final class DeviceRoute {
    public AudioDeviceInfo deviceInfo;
}
