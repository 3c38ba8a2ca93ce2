// Stands in for the support library's IResultReceiver binder interface.
package app.activity;

import android.os.IInterface;

public interface ReceiverBinder extends IInterface {
}
