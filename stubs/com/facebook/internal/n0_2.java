// Stand-in for the Facebook SDK's FileLruCache (its directory, limits, trim lock and flag).
package com.facebook.internal;

import java.io.File;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class n0_2 {
    /** Byte (K) and file-count (L) limits. */
    public static final class Limits {
        public long K = 1024 * 1024;
        public int L = 1024;
    }

    public static final String h = "FileLruCache";
    public final Limits b = new Limits();
    public File c;
    public boolean d;
    public final ReentrantLock e = new ReentrantLock();
    public final Condition f = e.newCondition();
}
