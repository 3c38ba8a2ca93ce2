/*
 * Holds the value of one picker choice as a mutable Object.
 */
package picker;

/**
 * One choice of a picker: the value it stands for.
 */
public final class PickerOption {
    public Object value;
}
