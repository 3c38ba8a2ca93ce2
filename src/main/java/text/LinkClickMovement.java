package text;

import android.text.method.LinkMovementMethod;

/**
 * Makes the links of a text view clickable.
 */
public final class LinkClickMovement extends LinkMovementMethod {
}
