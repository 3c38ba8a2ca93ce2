package flags;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder-backed handle for a FlagProvider. It holds the remote binder as given.
 */
public final class FlagProviderProxy implements FlagProvider, IInterface {
    public final IBinder binder;

    public FlagProviderProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        // Returns the same binder the proxy was built with.
        return this.binder;
    }
}
