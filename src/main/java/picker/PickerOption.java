package picker;

/**
 * One choice of a picker: the value it stands for.
 */
public class PickerOption {
    public Object value;
}
