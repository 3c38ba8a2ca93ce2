// Stand-in for the Google Mobile Ads SDK IAdOverlay stub base (the overlay lifecycle callbacks).
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.os.Bundle;

import wrapper.ActivityHolder;

public abstract class hp {
    public abstract void J0(Bundle bundle);

    public abstract boolean d0();

    public abstract void d3(int requestCode, String[] permissions, int[] results);

    public abstract void f();

    public abstract void h1(Bundle bundle);

    public abstract void n();

    public abstract void o();

    public abstract void p();

    public abstract void q();

    public abstract void s();

    public abstract void t();

    public abstract void t0(ActivityHolder activityHolder);

    public abstract void w();

    public abstract void x2(int requestCode, int resultCode, Intent intent);

    public abstract void z();
}
