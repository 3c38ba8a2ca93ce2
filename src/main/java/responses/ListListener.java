package responses;

/**
 * The list and tip listener base requests.ListListener under this package's name.
 */
public abstract class ListListener extends requests.ListListener {
}
