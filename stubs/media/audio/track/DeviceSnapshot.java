// Stands in for ExoPlayer's AudioCapabilities: the audio output devices present at one moment.
package media.audio.track;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Arrays;

public final class DeviceSnapshot {
    private final int[] types;

    private DeviceSnapshot(int[] types) {
        this.types = types;
    }

    public static DeviceSnapshot capture(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AudioDeviceInfo[] devices = manager == null ? new AudioDeviceInfo[0] : manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        int[] types = new int[devices.length];
        for (int index = 0; index < devices.length; index++) {
            types[index] = devices[index].getType();
        }
        Arrays.sort(types);
        return new DeviceSnapshot(types);
    }

    @Override
    public boolean equals(Object other) {
        // Equality compares only the sorted output device types, not the encodings and channel
        // count that ExoPlayer's AudioCapabilities compares.
        return other instanceof DeviceSnapshot && Arrays.equals(types, ((DeviceSnapshot) other).types);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(types);
    }
}
