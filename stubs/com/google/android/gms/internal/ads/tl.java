// Stand-in for AdMob's RewardedAd implementation (c: the remote ad, if any).
package com.google.android.gms.internal.ads;

public abstract class tl extends com.google.android.gms.ads.rewarded.RewardedAd {
    public com.google.android.gms.ads.internal.client.RemoteRewardedAd c;
}
