// Stand-in for androidx.emoji2's metadata loading Runnable (runs the loader if it is a Runnable).
package support;

import loading.MetadataCallback;

public class LoaderRunnable implements Runnable {
    public final Object loader;
    public final int kind;
    public final MetadataCallback callback;

    public LoaderRunnable(Object loader, int kind, MetadataCallback callback) {
        this.loader = loader;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (loader instanceof Runnable) ((Runnable) loader).run();
    }
}
