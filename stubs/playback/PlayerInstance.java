// Stands in for ExoPlayer's ExoPlayerImpl: holds the media item, volume and position, and tells its listeners its state (no decoding here: prepare goes buffering, then ready).
package playback;

import java.util.concurrent.CopyOnWriteArrayList;
import player.PlaybackController;

public class PlayerInstance extends PlaybackController {
    public final PlayerBuilder builder;
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public MediaItem mediaItem;
    public float volume = 1f;
    public int mediaItemIndex;
    public long positionMs;

    public PlayerInstance(PlayerBuilder builder) {
        this.builder = builder;
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public void prepare() {
        setState(2);
        setState(3);
    }

    public void seekTo(int mediaItemIndex, long positionMs) {
        this.mediaItemIndex = mediaItemIndex;
        this.positionMs = positionMs;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    void setState(int state) {
        playbackInfo.playbackState = state;
        for (Listener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
    }

    /** Player.Listener (state: 1 idle, 2 buffering, 3 ready, 4 ended). */
    public interface Listener {
        void onPlaybackStateChanged(int state);
    }
}
