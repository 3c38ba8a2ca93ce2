// Stand-in for ExoPlayer's CueGroup (cues at a playback position).
package playback;

import java.util.List;

public final class PlaybackPosition {
    public static final PlaybackPosition EMPTY = new PlaybackPosition(0L, com.google.common.collect.s1_2.N);
    public final long positionUs;
    public final List<Object> cues;

    public PlaybackPosition(long positionUs, List<Object> cues) {
        this.positionUs = positionUs;
        this.cues = cues;
    }
}
