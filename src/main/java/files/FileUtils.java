/*
 * A static-only helper class; the private constructor keeps it from being instantiated.
 */
package files;

import java.io.File;

/**
 * File helpers for the app's data folders.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Creates the folder and any missing parents. */
    public static void ensureDir(String dir) {
        // An existing folder is left as it is.
        new File(dir).mkdirs();
    }
}
