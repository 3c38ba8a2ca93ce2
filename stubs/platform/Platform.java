// Stands in for ExoPlayer's Util.SDK_INT.
package platform;

import android.os.Build;

public final class Platform {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;
}
