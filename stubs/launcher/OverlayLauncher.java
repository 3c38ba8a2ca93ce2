// Stand-in for the Google Mobile Ads SDK overlay launcher (no ads here: nothing is launched).
package launcher;

import android.app.Activity;

import ads.overlay.OverlayCallback;
import ads.overlay.OverlayConfig;

public class OverlayLauncher {
    public static boolean launch(Activity activity, OverlayConfig config, Object extra, OverlayCallback callback) {
        return false;
    }
}
