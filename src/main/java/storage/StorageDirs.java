/*
 * A static helper that creates a directory along with any missing parents, and skips the work when
 * the path already is a directory.
 */
package storage;

import java.io.File;

/**
 * Creates a folder with its parents when it is missing.
 */
public final class StorageDirs {
    private StorageDirs() {
    }

    public static void prepare(String dir) {
        File folder = new File(dir);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
    }
}
