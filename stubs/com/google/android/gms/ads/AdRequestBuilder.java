// Stand-in for AdMob's AdRequest.Builder.
package com.google.android.gms.ads;

public final class AdRequestBuilder {
}
