/*
 * Holds the kind and the target given at construction, both final and public.
 */
package logging;

/**
 * The sponsor rows' event logger (kind 27, for the editor target).
 */
public final class LogHelper implements events.SponsorEventLogger {
    public final int kind;
    public final Object target;

    public LogHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
