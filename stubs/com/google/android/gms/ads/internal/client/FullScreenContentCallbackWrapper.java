// Stand-in for AdMob's binder wrapper of a FullScreenContentCallback.
package com.google.android.gms.ads.internal.client;

import com.facebook.internal.l_2;

public final class FullScreenContentCallbackWrapper {
    public final l_2 callback;

    public FullScreenContentCallbackWrapper(l_2 callback) {
        this.callback = callback;
    }
}
