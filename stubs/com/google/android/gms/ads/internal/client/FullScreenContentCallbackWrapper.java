// Stand-in for AdMob's binder wrapper of a FullScreenContentCallback.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenContentCallbackWrapper {
    public final FullScreenContentCallback callback;

    public FullScreenContentCallbackWrapper(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
