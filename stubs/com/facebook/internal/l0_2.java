// Stand-in for the Facebook SDK's FileLruCache.ModifiedFile: a cache file ordered by last change, oldest first.
package com.facebook.internal;

import java.io.File;

public final class l0_2 implements Comparable<l0_2> {
    public final File J;
    public final long K;

    public l0_2(File file) {
        J = file;
        K = file.lastModified();
    }

    @Override
    public int compareTo(l0_2 other) {
        int c = Long.compare(K, other.K);
        return c != 0 ? c : J.compareTo(other.J);
    }
}
