// Stands in for ExoPlayer's DefaultTrackSelector.Parameters.Builder, started from the current parameters.
package selection;

public final class CacheWrapper {
    public final CacheSource initial;

    public CacheWrapper(CacheSource initial) {
        this.initial = initial;
    }
}
