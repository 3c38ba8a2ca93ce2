/*
 * A single-method callback that signals entry into selection mode.
 */
package selection;

/**
 * Told when a long press puts the gallery into selection mode.
 */
public interface SelectionModeListener {
    void onSelectionModeEntered();
}
