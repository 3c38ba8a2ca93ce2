// Stands in for AndroidX's TextDirectionHeuristicsCompat (DEFAULT = first strong, left-to-right by default).
package bidi;

public final class DirectionHeuristics {
    public static final DirectionHeuristic DEFAULT = new DirectionHeuristic() {
    };
}
