// Stand-in for Picasso's memory cache: the shared image engine's bitmap cache.
package imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class MemoryCache {
    public final LruCache<String, Bitmap> lruCache = imageloader.ImageEngine.CACHE;
}
