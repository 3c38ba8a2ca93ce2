// Stands in for ExoPlayer's release hook run after an AudioTrack is released (a ConditionVariable opened).
package media.audio.util;

public interface TrackReleaser {
    void release();
}
