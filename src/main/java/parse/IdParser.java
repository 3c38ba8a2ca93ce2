package parse;

/**
 * Whole numbers of date and time parts (text that is not a number gives 0).
 */
public final class IdParser {
    private IdParser() {
    }

    public static int parse(String text) {
        return numbers.IdParser.parseInt(text, 0);
    }
}
