// Stands in for the support library's merged Parcelable.Creator (kind 4 = ResultReceiver.CREATOR).
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.activity.ResultReceiver;

public class ParcelableCreator implements Parcelable.Creator<ResultReceiver> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ResultReceiver createFromParcel(Parcel parcel) {
        return new ResultReceiver(parcel);
    }

    @Override
    public ResultReceiver[] newArray(int size) {
        return new ResultReceiver[size];
    }
}
