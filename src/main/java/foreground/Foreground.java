/*
 * instance is null until assigned, and inForeground starts false on a new object.
 */
package foreground;

/**
 * Whether one of the app's activities is in the foreground. The instance is set when the
 * activity tracker is registered at start-up.
 */
public class Foreground {
    public static Foreground instance;
    public boolean inForeground;
}
