// Stands in for an image loader's LRU memory cache, sized in bytes of bitmaps (kept under a merged dispatcher's name).
package cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class RunnableHolder extends LruCache<String, Bitmap> {
    public RunnableHolder(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
