package events;

/**
 * The event logger a sponsor row holds; a row only checks that one is set.
 */
public interface SponsorEventLogger {
}
