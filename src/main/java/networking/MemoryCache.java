package networking;

import android.util.LruCache;

/**
 * In-memory cache of loaded images, at most maxSize entries.
 */
public final class MemoryCache extends LruCache<String, Object> {
    public static int maxSize = 40;
    public static volatile MemoryCache instance;

    public MemoryCache() {
        super(maxSize);
    }
}
