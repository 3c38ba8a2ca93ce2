package picker;

/**
 * Marks what a picker reports a choice to.
 */
public interface PickerListener {
}
