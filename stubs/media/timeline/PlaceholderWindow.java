// Stands in for ExoPlayer's SeekMap.Unseekable (a stream with a known or unset duration that cannot seek).
package media.timeline;

public final class PlaceholderWindow implements TimelineWindow {
    final long durationUs;

    public PlaceholderWindow(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isDynamic() {
        return false;
    }
}
