// Stands in for ExoPlayer's ProgressiveMediaPeriod (seek map, duration and prepared state of one source).
package media.player;

import media.timeline.TimelineWindow;

public class PlaybackController {
    public Object source;
    public TimelineWindow timeline;
    public long durationUs;
    public boolean isLive;
    public boolean durationUnset;
    public int playbackState;
    public boolean prepared;
    public SourceInfoListener eventDispatcher;

    /** Told the duration, seekability and liveness when the seek map is known. */
    public interface SourceInfoListener {
        void update(long durationUs, boolean isSeekable, boolean isLive);
    }

    public void notifyPrepared() {
        prepared = true;
    }
}
