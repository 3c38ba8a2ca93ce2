// Stand-in for the Facebook SDK's FileLruCache (its directory, limits, trim lock and flag).
package com.facebook.internal;

import java.io.File;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLruCache {
    /** Byte and file-count limits. */
    public static final class Limits {
        public long byteCount = 1024 * 1024;
        public int fileCount = 1024;
    }

    /** A cache file ordered by last change, oldest first. */
    public static final class ModifiedFile implements Comparable<ModifiedFile> {
        public final File file;
        public final long modified;

        public ModifiedFile(File file) {
            this.file = file;
            modified = file.lastModified();
        }

        @Override
        public int compareTo(ModifiedFile other) {
            int c = Long.compare(modified, other.modified);
            return c != 0 ? c : file.compareTo(other.file);
        }
    }

    public static final String TAG = "FileLruCache";
    public final Limits limits = new Limits();
    public File directory;
    public boolean isTrimPending;
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();
}
