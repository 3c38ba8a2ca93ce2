/*
 * Callbacks for selection-mode switches, a cleared selection and a changed selection range.
 */
package gallery;

public interface SelectionListener {
    void onSelectionModeChanged();
    void onSelectionCleared();
    void onRangeChanged(int selectionStart, int selectionEnd);
}
