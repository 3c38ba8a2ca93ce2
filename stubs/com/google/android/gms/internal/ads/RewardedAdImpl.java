// Stand-in for AdMob's RewardedAd implementation (the remote ad, if any).
package com.google.android.gms.internal.ads;

public abstract class RewardedAdImpl extends com.google.android.gms.ads.rewarded.RewardedAd {
    public com.google.android.gms.ads.internal.client.RemoteRewardedAd remoteAd;
}
