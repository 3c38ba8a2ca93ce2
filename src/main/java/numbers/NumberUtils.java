/*
 * Reads a whole number from trimmed text, giving 0 for null or for decimals such as "12.0".
 */
package numbers;

public final class NumberUtils {
    /** The number in the text, 0 when it is not a whole number. */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
