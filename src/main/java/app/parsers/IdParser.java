package app.parsers;

/**
 * The number parsing and formatting of numbers.NumberParser under this package's name.
 */
public class IdParser extends numbers.NumberParser {
}
