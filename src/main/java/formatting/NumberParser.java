package formatting;

/**
 * The number parsing and formatting of numbers.NumberParser under this package's name.
 */
public class NumberParser extends numbers.NumberParser {
}
