// Stands in for AndroidX's TextDirectionHeuristicsCompat.TextDirectionAlgorithm.
package bidi;

public interface DirectionAlgorithm {
    int checkDirection(CharSequence sequence, int count);
}
