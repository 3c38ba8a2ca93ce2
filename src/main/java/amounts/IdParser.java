package amounts;

/**
 * The number parsing and formatting of numbers.IdParser under this package's name.
 */
public class IdParser extends numbers.IdParser {
}
