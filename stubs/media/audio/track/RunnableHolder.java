// Stands in for ExoPlayer's AudioCapabilitiesReceiver: keeps the last snapshot of the audio devices.
package media.audio.track;

import android.content.Context;

public final class RunnableHolder {
    public final Context context;
    public DeviceSnapshot capabilities;

    public RunnableHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Keeps the new snapshot when it differs from the last one. */
    public static void onDevicesChanged(RunnableHolder host, DeviceSnapshot snapshot) {
        if (!snapshot.equals(host.capabilities)) {
            host.capabilities = snapshot;
        }
    }
}
