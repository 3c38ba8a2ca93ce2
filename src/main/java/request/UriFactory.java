package request;

/**
 * The list and tip listener base requests.UriFactory under this package's name.
 */
public abstract class UriFactory extends requests.UriFactory {
}
