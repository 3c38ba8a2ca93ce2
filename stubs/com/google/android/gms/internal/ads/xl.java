// Stands in for an AndroidX StateListAnimator tuple under an ads-package name: the state set and its animator.
package com.google.android.gms.internal.ads;

import android.animation.ValueAnimator;

public final class xl {
    public final int[] a;
    public final ValueAnimator b;

    public xl(int[] specs, ValueAnimator animator) {
        this.a = specs;
        this.b = animator;
    }
}
