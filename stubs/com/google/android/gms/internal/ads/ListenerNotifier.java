// Stands in for an ads SDK callback interface (notifyListener calls the listener).
package com.google.android.gms.internal.ads;

public interface ListenerNotifier {
    void notifyListener(Object listener);
}
