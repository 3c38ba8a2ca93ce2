/*
 * Client side of a binder interface that reads typed flag values from another process. Each method
 * builds a request parcel with the interface token and its arguments, then sends it with its own
 * transaction code (1 for init, 2 to 5 for boolean, int, long and string). It then reads the
 * single value in the reply.
 */
package flags;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import holder.ActivityHolder;

public final class FlagProviderProxy implements FlagProvider, IInterface {
    public final IBinder binder;

    public FlagProviderProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    // Each call goes over the binder: interface token, key, fallback and source in; the value out.
    private Parcel call(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply before the value is
            // read.
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            // RemoteException is wrapped because the interface methods declare no checked
            // exceptions. The reply is freed here, while data is freed in finally on every path.
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }

    private static Parcel request(String key) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.flags.IFlagProvider");
        // init passes a null key, so its request carries only the token before the holder's
        // binder.
        if (key != null) data.writeString(key);
        return data;
    }

    @Override
    public final void init(ActivityHolder activityHolder) {
        Parcel data = request(null);
        data.writeStrongBinder(activityHolder == null ? null : activityHolder.asBinder());
        call(1, data).recycle();
    }

    @Override
    public final boolean getBooleanFlagValue(String key, boolean defaultValue, int source) {
        Parcel data = request(key);
        // Booleans travel as ints: true is sent as 1, and any nonzero reply reads back as true.
        data.writeInt(defaultValue ? 1 : 0);
        data.writeInt(source);
        Parcel reply = call(2, data);
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }

    @Override
    public final int getIntFlagValue(String key, int defaultValue, int source) {
        Parcel data = request(key);
        data.writeInt(defaultValue);
        data.writeInt(source);
        Parcel reply = call(3, data);
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public final long getLongFlagValue(String key, long defaultValue, int source) {
        Parcel data = request(key);
        data.writeLong(defaultValue);
        data.writeInt(source);
        Parcel reply = call(4, data);
        long value = reply.readLong();
        reply.recycle();
        return value;
    }

    @Override
    public final String getStringFlagValue(String key, String defaultValue, int source) {
        Parcel data = request(key);
        data.writeString(defaultValue);
        data.writeInt(source);
        Parcel reply = call(5, data);
        String value = reply.readString();
        reply.recycle();
        return value;
    }
}
