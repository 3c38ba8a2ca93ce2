// Stand-in for an AdMob internal service holder, only passed through a binding.
package com.google.android.gms.ads.internal.client;

public final class ServiceHub {
}
