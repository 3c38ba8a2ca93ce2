// Stands in for ExoPlayer's DefaultTrackSelector: holds its parameters under a lock.
package selection;

import android.content.Context;

public class CacheManager {
    public final Object lock = new Object();
    public final Context context;
    public CacheSource source = new CacheSource(null);

    public CacheManager(Context context) {
        this.context = context;
    }

    /** setParameters */
    public void setSource(CacheSource source) {
        synchronized (lock) {
            this.source = source;
        }
    }
}
