/*
 * Reads a date or time part as an int through NumberParser.parseInt, so "07" gives 7 and "12.0"
 * gives 12.
 */
package parse;

/**
 * Whole numbers of date and time parts (text that is not a number gives 0).
 */
public final class DatePartParser {
    private DatePartParser() {
    }

    public static int parse(String text) {
        return numbers.NumberParser.parseInt(text, 0);
    }
}
