/*
 * Creates one AppSettings on the first getInstance() call and returns that same object afterwards.
 */
package appinfo;

/**
 * The app's settings, read before the version check is sent.
 */
public final class AppSettings {
    private static AppSettings instance;

    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }
}
