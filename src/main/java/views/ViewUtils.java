package views;

/**
 * The view tints of util.UriFactory under this package's name.
 */
public class ViewUtils extends util.UriFactory {
}
