// Stands in for ExoPlayer's SeekMap.Unseekable: a stream of a known duration that cannot seek.
package media;

public final class DeferredStopper implements PositionLookup {
    public final long durationUs;

    public DeferredStopper(long durationUs) {
        this.durationUs = durationUs;
    }
}
