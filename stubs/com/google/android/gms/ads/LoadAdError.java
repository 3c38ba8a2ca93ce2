// Stand-in for AdMob's LoadAdError.
package com.google.android.gms.ads;

public final class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * This gives plain text, unlike AdMob's LoadAdError, whose toString gives JSON.
     */
    @Override
    public String toString() {
        return "LoadAdError " + code + ": " + message;
    }
}
