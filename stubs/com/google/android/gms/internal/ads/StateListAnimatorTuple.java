// Stands in for an AndroidX StateListAnimator tuple under an ads-package name: the state set and its animator.
package com.google.android.gms.internal.ads;

import android.animation.ValueAnimator;

public final class StateListAnimatorTuple {
    public final int[] specs;
    public final ValueAnimator animator;

    public StateListAnimatorTuple(int[] specs, ValueAnimator animator) {
        this.specs = specs;
        this.animator = animator;
    }
}
