/*
 * Tints surface-coloured backgrounds with an elevation overlay. The theme's overlay settings and
 * the display density are read once at construction and reused on each compositeColor call.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import com.galvator.libs.AppStorage;
import com.galvator.tipcalculator.R;

import app.reflect.ThemeAttributes;

import graphics.ColorUtils;

public final class ElevationOverlay {
    /**
     * Math.round turns 5.1 into 5, which is used as the alpha of the accent tint.
     */
    public static final int ELEVATION_SCALE = (int) Math.round(5.1000000000000005D);

    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlay(Context context) {
        this.enabled = ThemeAttributes.getBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = AppStorage.themeColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = AppStorage.themeColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = AppStorage.themeColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    // Layers the overlay colour over surface-coloured backgrounds in proportion to the elevation.
    public final int compositeColor(int color, float elevation) {
        // Forcing alpha to 255 makes the match ignore transparency; any other colour is returned
        // unchanged.
        if (enabled && ColorUtils.withAlpha(color, 255) == this.surfaceColor) {
            // For example, density 2 and elevation 8 give ln(1 + 4) = 1.61; times 4.5 plus 2 gives
            // 9.24, and divided by 100 gives 0.092. A zero or negative density or elevation gives
            // 0.
            float multiplier = (this.density <= 0.0F || elevation <= 0.0F) ? 0.0F : Math.min(((float) Math.log1p(elevation / this.density) * 4.5F + 2.0F) / 100.0F, 1.0F);
            int alpha = Color.alpha(color);
            int layered = AppStorage.blendColor(ColorUtils.withAlpha(color, 255), multiplier, this.overlayColor);
            if (multiplier > 0.0F && this.accentColor != 0) {
                layered = ColorUtils.compositeColors(ColorUtils.withAlpha(this.accentColor, ELEVATION_SCALE), layered);
            }
            // The input's original alpha is put back, so a translucent surface stays translucent
            // after layering.
            color = ColorUtils.withAlpha(layered, alpha);
        }
        return color;
    }
}
