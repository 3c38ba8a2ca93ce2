// Stands in for ExoPlayer's LoadErrorHandlingPolicy.FallbackSelection: the fallback type and how long to exclude.
package selection;

public final class FallbackSelection {
    public final int type;
    public final long exclusionDurationMs;

    public FallbackSelection(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}
