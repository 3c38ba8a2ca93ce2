// Stand-in for Picasso (the singleton and its memory cache).
package imageloader;

import imagecache.MemoryCache;

public final class ImageLoader {
    static ImageLoader instance;
    public final MemoryCache memoryCache = new MemoryCache();

    public static synchronized ImageLoader getInstance() {
        if (instance == null) instance = new ImageLoader();
        return instance;
    }
}
