package uris;

/**
 * The picture addresses, paths and tints of util.UriFactory under this package's name.
 */
public class UriFactory extends util.UriFactory {
}
