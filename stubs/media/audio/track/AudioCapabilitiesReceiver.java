// Stands in for ExoPlayer's AudioCapabilitiesReceiver: keeps the last snapshot of the audio devices.
package media.audio.track;

import android.content.Context;

public final class AudioCapabilitiesReceiver {
    public final Context context;
    public DeviceSnapshot capabilities;

    public AudioCapabilitiesReceiver(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Keeps the new snapshot when it differs from the last one. */
    public static void onDevicesChanged(AudioCapabilitiesReceiver host, DeviceSnapshot snapshot) {
        if (!snapshot.equals(host.capabilities)) {
            // Unlike ExoPlayer, no listener is told of the change here.
            host.capabilities = snapshot;
        }
    }
}
