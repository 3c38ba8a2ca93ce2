// Stand-in for AdMob's FullScreenContentCallback (q dismissed, r failed to show, s shown), also DragToClose's drag listener (q closed, s opened).
package com.facebook.internal;

public abstract class l_2 {
    public void q() {
    }

    public void r() {
    }

    public void s() {
    }
}
