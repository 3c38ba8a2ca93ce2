// Stands in for ExoPlayer's LoadErrorHandlingPolicy.FallbackOptions: 1 = another location, 2 = another track.
package fallback;

public final class FallbackOptions {
    public final int numberOfLocations;
    public final int numberOfExcludedLocations;
    public final int numberOfTracks;
    public final int numberOfExcludedTracks;

    public FallbackOptions(int numberOfLocations, int numberOfExcludedLocations, int numberOfTracks, int numberOfExcludedTracks) {
        this.numberOfLocations = numberOfLocations;
        this.numberOfExcludedLocations = numberOfExcludedLocations;
        this.numberOfTracks = numberOfTracks;
        this.numberOfExcludedTracks = numberOfExcludedTracks;
    }

    public boolean isFallbackAvailable(int type) {
        return type == 1 ? numberOfLocations - numberOfExcludedLocations > 1
                : numberOfTracks - numberOfExcludedTracks > 1;
    }
}
