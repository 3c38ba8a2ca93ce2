/*
 * A static helper that returns a new StringBuilder starting with the given text.
 */
package text;

/**
 * String helpers.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
