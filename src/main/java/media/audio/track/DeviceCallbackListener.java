package media.audio.track;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

/**
 * Added and removed events both take a fresh snapshot of all devices rather than using the passed
 * array.
 */
public final class DeviceCallbackListener extends AudioDeviceCallback {
    public final RunnableHolder host;

    public DeviceCallbackListener(RunnableHolder release) {
        this.host = release;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] devices) {
        RunnableHolder host = this.host;
        RunnableHolder.onDevicesChanged(host, DeviceSnapshot.capture(host.context));
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] devices) {
        RunnableHolder host = this.host;
        RunnableHolder.onDevicesChanged(host, DeviceSnapshot.capture(host.context));
    }
}
