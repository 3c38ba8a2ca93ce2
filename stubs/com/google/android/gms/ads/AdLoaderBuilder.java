// Stand-in for AdMob's AdLoader.Builder: with no ad service the built loader is absent.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdLoaderBuilder {
    public final Context context;
    public final Object options;

    public AdLoaderBuilder(Context context, com.google.android.gms.internal.ads.NativeAdOptions options) {
        this.context = context;
        this.options = options;
    }

    public Object build(Context context, boolean ignored) {
        return null;
    }
}
