/*
 * asInterface returns null for a null binder, and the same-process FlagProvider when the binder
 * holds one under the interface descriptor. Otherwise it returns a FlagProviderProxy that makes
 * remote calls.
 */
package flags;

import android.os.IBinder;
import android.os.IInterface;

import binder.BaseStub;

public abstract class FlagProviderStub extends BaseStub implements FlagProvider {
    public static FlagProvider asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
        if (queryLocalInterface instanceof FlagProvider) {
            return (FlagProvider) queryLocalInterface;
        }
        return new FlagProviderProxy(iBinder);
    }
}
