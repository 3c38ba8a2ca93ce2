// Stand-in for ExoPlayer's ExoPlayerImpl: the play/stop state a player screen reads and changes.
package player;

import android.os.Looper;

public class PlaybackController {
    public static final class AudioFocusManager {
        public int focusState;

        /** Requests or abandons audio focus for the player state; returns whether play may go on. */
        public int updateAudioFocus(int playbackState, boolean playWhenReady) {
            focusState = playWhenReady && playbackState != 1 ? 1 : 0;
            return playWhenReady ? 1 : -1;
        }
    }

    public static final class PlaybackInfo {
        public long positionUs;
        public int playbackState = 1;
    }

    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public Object playbackPosition;
    public boolean playWhenReady;
    public boolean released;

    public void verifyApplicationThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Stops playback and goes idle; error is the playback error to report, or null. */
    public void stopInternal(Object error) {
        playbackInfo.playbackState = 1;
        playWhenReady = false;
    }

    public void release() {
        stopInternal(null);
        released = true;
    }
}
