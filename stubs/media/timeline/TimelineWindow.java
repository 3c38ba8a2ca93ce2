// Stands in for ExoPlayer's SeekMap (duration and seekability of a media stream).
package media.timeline;

public interface TimelineWindow {
    long getDurationUs();

    boolean isDynamic();
}
