// Stands in for the Facebook SDK ViewHierarchy.getTextOfView (the text a text view shows).
package net.rentarex;

import android.widget.TextView;

public final class ViewTextHelper {
    public static String getText(TextView view) {
        CharSequence text = view.getText();
        return text == null ? "" : text.toString();
    }
}
