// Stand-in for AdMob's remote rewarded-ad interface.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface RemoteRewardedAd {
    void setFullScreenContentCallback(FullScreenContentCallbackWrapper callback) throws RemoteException;
}
