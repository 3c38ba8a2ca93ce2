/*
 * Appends two strings to the caller's builder, which keeps the added text, and returns all of that
 * builder's text.
 */
package text;

public final class StringJoiner {
    /** Appends both parts to the builder and returns its text. */
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
