// Stands in for the support library's merged Parcelable.Creator (kind 4 = ResultReceiver.CREATOR).
package app.activity;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiverCreator implements Parcelable.Creator<ResultReceiver> {
    public final int kind;

    public ResultReceiverCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ResultReceiver createFromParcel(Parcel parcel) {
        // kind is ignored: every kind builds a ResultReceiver.
        return new ResultReceiver(parcel);
    }

    @Override
    public ResultReceiver[] newArray(int size) {
        return new ResultReceiver[size];
    }
}
