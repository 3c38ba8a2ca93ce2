// Stand-in for AdMob's remote rewarded-ad interface (T1: set the full-screen content callback).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface RemoteRewardedAd {
    void T1(FullScreenContentCallbackWrapper callback) throws RemoteException;
}
