/*
 * A static helper with a private constructor that sets input types for the event screen's fields.
 */
package input;

import android.text.InputType;
import android.widget.EditText;

/**
 * Input setup for the event screen's text fields.
 */
public final class EditTextSetup {
    private EditTextSetup() {
    }

    /** A price takes a positive decimal number. */
    public static void setupPriceField(EditText field) {
        // The number class with the decimal flag accepts digits and a decimal point but no sign.
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
