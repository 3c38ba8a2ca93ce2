// Stand-in for AdMob's FullScreenContentCallback (dismissed, failed to show, shown); DragToClose also
// takes it as its drag listener (dismissed when the container closed, shown when it opened).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
