// Stand-in for AdMob's banner view: no ad ever loads, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * loadAd is empty; AdMob's loads a banner.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no ad service, so nothing is shown. */
    public void loadAd(AdRequest request) {
    }
}
