// Stands in for the GMS IObjectWrapper binder interface handed to IFlagProvider.init.
package holder;

import android.os.IInterface;

public interface ActivityHolder extends IInterface {
}
