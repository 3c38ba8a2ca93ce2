// Stands in for the GMS Binder stub base class behind IFlagProvider.Stub.
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BaseStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
