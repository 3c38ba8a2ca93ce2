// Stand-in for the Google Mobile Ads SDK core singleton.
package core;

import launcher.OverlayLauncher;

public final class AdsCore {
    public static final AdsCore instance = new AdsCore();
    public final OverlayLauncher overlayLauncher = new OverlayLauncher();
}
