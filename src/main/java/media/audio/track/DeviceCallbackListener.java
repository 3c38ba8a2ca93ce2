/*
 * Forwards system audio device changes to an AudioCapabilitiesReceiver. On each device addition or
 * removal it ignores the reported devices, captures a fresh DeviceSnapshot from the receiver's
 * context and passes it to the receiver's static onDevicesChanged.
 */
package media.audio.track;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class DeviceCallbackListener extends AudioDeviceCallback {
    public final AudioCapabilitiesReceiver host;

    /**
     * The receiver is stored as host and must be non-null, because both callbacks read its
     * context.
     */
    public DeviceCallbackListener(AudioCapabilitiesReceiver release) {
        this.host = release;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] devices) {
        AudioCapabilitiesReceiver host = this.host;
        AudioCapabilitiesReceiver.onDevicesChanged(host, DeviceSnapshot.capture(host.context));
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] devices) {
        AudioCapabilitiesReceiver host = this.host;
        AudioCapabilitiesReceiver.onDevicesChanged(host, DeviceSnapshot.capture(host.context));
    }
}
