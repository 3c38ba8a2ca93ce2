/*
 * Static helpers that read user-typed numbers leniently and format numbers with US symbols. Every
 * parse first goes through clean, which drops commas and percent signs and trims. It then goes
 * through parseNumber or parseInt, which return the given default, or 0, when the text does not
 * parse. parseAmount, parse, parseId, parseIntOrDefault and formatNumber only forward to those
 * methods. Each format call builds a new DecimalFormat, so no formatter state is shared between
 * calls or threads.
 */
package numbers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Parses and formats the numbers the user types and reads: amounts, percents, counts and ids.
 * Text that is not a number gives the default. The other NumberParser names extend this one.
 */
public class NumberParser {
    /**
     * US symbols fix '.' as the decimal point and ',' as the grouping sign whatever the device
     * locale, which matches the commas that clean strips.
     */
    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);

    /**
     * Protected so that subclasses such as parsing.NumberParser can extend the class; every member
     * is static.
     */
    protected NumberParser() {
    }

    private static String clean(String text) {
        // Null becomes "", which parseDouble rejects, so null input gives the default; "1,234.5%"
        // becomes "1234.5".
        return text == null ? "" : text.replace(",", "").replace("%", "").trim();
    }

    public static double parseNumber(String text, double def) {
        try {
            return Double.parseDouble(clean(text));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static double parseNumber(String text) {
        return parseNumber(text, 0);
    }

    public static double parseAmount(String text, double def) {
        return parseNumber(text, def);
    }

    public static double parseAmount(String text) {
        return parseNumber(text, 0);
    }

    /** A decimal number, 0 when the text is not one. */
    public static double parse(String text) {
        return parseNumber(text, 0);
    }

    /** A whole number; "12.0" reads as 12. */
    public static int parseInt(String text, int def) {
        String value = clean(text);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // Integer.parseInt rejects "12.0", but as a double it reads 12.0, and the cast
            // truncates toward zero, so "12.9" gives 12 and "-3.7" gives -3. NaN marks failure
            // here, so the text "NaN" also gives def.
            double number = parseNumber(value, Double.NaN);
            return Double.isNaN(number) ? def : (int) number;
        }
    }

    public static int parseInt(String text) {
        return parseInt(text, 0);
    }

    public static int parseIntOrDefault(String text, int def) {
        return parseInt(text, def);
    }

    public static int parseId(String text, int def) {
        return parseInt(text, def);
    }

    public static int parseId(String text) {
        return parseInt(text, 0);
    }

    /** An amount with two decimals, as typed back into the fields ("12.50"). */
    public static String formatAmount(double amount) {
        return new DecimalFormat("0.00", SYMBOLS).format(amount);
    }

    /** A number for display, grouped and with at most two decimals ("1,234.5"). */
    public static String format(double number) {
        return new DecimalFormat("#,##0.##", SYMBOLS).format(number);
    }

    public static String formatNumber(double number) {
        return format(number);
    }

    public static String formatNumber(long number) {
        return format(number);
    }

    /** A total for display, with two decimals ("1,234.50"). */
    public static String formatTotal(double total) {
        return new DecimalFormat("#,##0.00", SYMBOLS).format(total);
    }

    /** A percent for its field, without the sign ("12.5"). */
    public static String formatPercent(double percent) {
        return new DecimalFormat("0.##", SYMBOLS).format(percent);
    }

    /** A short count: 999, 1.2K, 3.4M. */
    public static String formatCount(long count) {
        // Below 1000 in magnitude the count is printed whole; abs lets negative counts pick the
        // same unit, so -1500 gives "-1.5K".
        if (Math.abs(count) < 1000) {
            return String.valueOf(count);
        }
        if (Math.abs(count) < 1000000) {
            // 1234 becomes 1.234, and "0.#" keeps one decimal, giving "1.2K"; likewise 3400000
            // gives "3.4M".
            return new DecimalFormat("0.#", SYMBOLS).format(count / 1000.0) + "K";
        }
        return new DecimalFormat("0.#", SYMBOLS).format(count / 1000000.0) + "M";
    }
}
