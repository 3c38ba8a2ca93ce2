/*
 * Holds one shared AppRuntime, created on the first instance() call. The lock makes concurrent
 * first calls share the same object.
 */
package app.runtime;

/**
 * The app's one runtime object, made on first use.
 */
public final class AppRuntime {
    private static AppRuntime instance;

    public static synchronized AppRuntime instance() {
        if (instance == null) {
            instance = new AppRuntime();
        }
        return instance;
    }
}
