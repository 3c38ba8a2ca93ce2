// Stands in for ExoPlayer's DefaultTrackSelector.Parameters, built from a builder.
package selection;

public final class CacheSource {
    public final CacheWrapper builder;

    public CacheSource(CacheWrapper builder) {
        this.builder = builder;
    }
}
