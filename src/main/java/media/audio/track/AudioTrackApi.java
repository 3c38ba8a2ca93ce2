/*
 * Thin static wrappers around AudioTrack, its Builder and PlaybackParams. Callers use them to
 * build a track, set a fixed transfer mode, apply a fixed audio fallback mode, choose a preferred
 * output device and write timestamped buffers.
 */
package media.audio.track;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.PlaybackParams;

import java.nio.ByteBuffer;

public abstract class  AudioTrackApi {
    public static PlaybackParams applyFallbackMode(PlaybackParams params) {
        return params.setAudioFallbackMode(2);
    }

    public static int writeBuffer(AudioTrack track, ByteBuffer buffer, int size, long timestamp) {
        return track.write(buffer, size, 1, timestamp);
    }

    public static AudioTrack.Builder newBuilder() {
        return new AudioTrack.Builder();
    }

    public static AudioTrack.Builder setStreamTransferMode(AudioTrack.Builder builder) {
        return builder.setTransferMode(1);
    }

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }

    public static void setPreferredDevice(AudioTrack track, AudioDeviceInfo deviceInfo) {
        track.setPreferredDevice(deviceInfo);
    }
}
