// Stands in for the support library's IResultReceiver.Stub.Proxy: a receiver in another process, reached through its binder.
package app.activity;

import android.os.IBinder;

public final class ReceiverProxy implements ReceiverBinder {
    public final IBinder remote;

    public ReceiverProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * There is no send method, unlike the support Proxy.
     */
    @Override
    public IBinder asBinder() {
        return remote;
    }
}
