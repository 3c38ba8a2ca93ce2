/*
 * Lets a result channel backed by a binder travel in a Parcel. When read from a Parcel, the
 * incoming binder becomes the local ReceiverBinder if this process owns it, or a ReceiverProxy
 * otherwise. When written, the first write wraps this object in a ReceiverStub, so a receiver
 * built locally gets a binder only when it is first parceled.
 */
package app.activity;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {
    public ReceiverBinder binder;
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new ResultReceiverCreator(4);

    public ResultReceiver(Parcel parcel) {
        ReceiverBinder receiverBinder;
        IBinder readStrongBinder = parcel.readStrongBinder();
        if (readStrongBinder == null) {
            receiverBinder = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // queryLocalInterface gives a non-null result only for an in-process binder registered
            // under that descriptor, so a binder from another process gets a proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ReceiverBinder)) {
                receiverBinder = new ReceiverProxy(readStrongBinder);
            } else {
                receiverBinder = (ReceiverBinder) queryLocalInterface;
            }
        }
        this.binder = receiverBinder;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public void onReceiveResult(int resultCode, Bundle bundle) {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Synchronized so that two concurrent writes cannot each create their own stub and send
        // out different binders.
        synchronized (this) {
            if (this.binder == null) {
                ReceiverBinder stub = new ReceiverStub(this);
                this.binder = stub;
            }
            parcel.writeStrongBinder(this.binder.asBinder());
        }
    }
}
