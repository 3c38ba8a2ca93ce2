// Stand-in for Glide's DownsampleStrategy constants.
package com.bumptech.glide.load.resource.bitmap;

/**
 * Keeps only a name, while Glide's strategies compute scale factors.
 */
public class DownsampleStrategy {
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy("fit_center");
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy("center_inside");
    public final String name;

    public DownsampleStrategy(String name) {
        this.name = name;
    }
}
