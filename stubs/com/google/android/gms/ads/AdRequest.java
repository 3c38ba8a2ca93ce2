// Stand-in for AdMob's AdRequest.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
