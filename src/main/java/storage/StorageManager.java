/*
 * A lazy singleton for the app's base storage folder, plus a static field holding the current
 * user's folder.
 */
package storage;

import com.galvator.libs.FrameworkApplication;


/**
 * The app's storage: its base folder, and the folder of the signed-in user.
 */
public final class StorageManager {
    private static StorageManager instance;
    public static String userDir;

    public static StorageManager getInstance() {
        if (instance == null) {
            instance = new StorageManager();
        }
        return instance;
    }

    /**
     * The app's internal files folder, looked up from the application context on every call.
     */
    public final String getBaseDir() {
        return FrameworkApplication.getAppContext().getFilesDir().getPath();
    }

    /** Makes dir the user's folder, creating it when missing. */
    public static void setUserDir(String dir) {
        // userDir is set before the folder exists, and it stays set even if the folder cannot be
        // made.
        userDir = dir;
        StorageDirs.prepare(dir);
    }
}
