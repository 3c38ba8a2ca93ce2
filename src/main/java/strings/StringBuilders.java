/*
 * Creates a StringBuilder that starts with the given text.
 */
package strings;

public final class StringBuilders {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
