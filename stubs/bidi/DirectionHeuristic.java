// Stands in for AndroidX's TextDirectionHeuristicCompat.
package bidi;

public interface DirectionHeuristic {
}
