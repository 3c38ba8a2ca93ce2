// Stands in for ExoPlayer's SeekMap.Unseekable: a stream of a known duration that cannot seek.
package media;

public final class UnseekableSeekMap implements PositionLookup {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
