// Stands in for the support library's IResultReceiver.Stub: the local binder that hands a sent result to its ResultReceiver.
package app.activity;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class ReceiverStub extends Binder implements ReceiverBinder {
    /** The transaction that carries a result (send). */
    public static int transactionCode = IBinder.FIRST_CALL_TRANSACTION;
    public final ResultReceiver receiver;

    public ReceiverStub(ResultReceiver receiver) {
        this.receiver = receiver;
        attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != transactionCode) {
            // Every other code, including the interface-descriptor query, returns false here,
            // whereas the support Stub answers INTERFACE_TRANSACTION and passes the rest to
            // Binder.
            return false;
        }
        data.enforceInterface("android.support.v4.os.IResultReceiver");
        int resultCode = data.readInt();
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        receiver.onReceiveResult(resultCode, bundle);
        return true;
    }
}
