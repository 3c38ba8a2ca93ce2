// Stand-in for AdMob's RewardedAd implementation (c: the remote ad, if any).
package com.google.android.gms.internal.ads;

public abstract class tl extends w8.a_2 {
    public s8.h0_2 c;
}
