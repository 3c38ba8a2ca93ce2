/*
 * Parses and formats the food list's quantities and prices. Parsing is done by
 * numbers.NumberParser with 0 as the second argument, and quantities are written back as plain
 * integers.
 */
package util;

/**
 * Food quantities (whole numbers) and prices of the event's food list.
 */
public final class FoodNumberParser {
    private FoodNumberParser() {
    }

    /** A quantity; text that is not a number gives 0. */
    public static int parseAmount(String text) {
        return numbers.NumberParser.parseInt(text, 0);
    }

    /**
     * Same route as parseAmount but through parseNumber, so fractional prices are kept.
     */
    public static double parsePrice(String text) {
        return numbers.NumberParser.parseNumber(text, 0);
    }

    public static String format(double price) {
        return numbers.NumberParser.format(price);
    }

    public static String format(int amount) {
        return String.valueOf(amount);
    }
}
