// Stands in for ExoPlayer's DASH BaseUrl: service location, priority and weight.
package source;

public final class SourceEntry {
    public final Object location;
    public final int priority;
    public final int weight;

    public SourceEntry(Object location, int priority, int weight) {
        this.location = location;
        this.priority = priority;
        this.weight = weight;
    }
}
