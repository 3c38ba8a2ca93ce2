// Stand-in for the Google Mobile Ads SDK IAdOverlay stub base (the overlay lifecycle callbacks).
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.os.Bundle;

import wrapper.ActivityHolder;

public abstract class AdOverlayBase {
    public abstract void onCreate(Bundle bundle);

    public abstract boolean d0();

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results);

    public abstract void f();

    public abstract void onSaveInstanceState(Bundle bundle);

    public abstract void onPause();

    public abstract void o();

    public abstract void p();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void t();

    public abstract void t0(ActivityHolder activityHolder);

    public abstract void onContentViewSet();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent intent);

    public abstract void z();
}
