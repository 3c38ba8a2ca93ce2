// Stand-in for Glide's DownsampleStrategy constants.
package com.bumptech.glide.load.resource.bitmap;

public class DownsampleStrategy {
    public static final DownsampleStrategy a = new DownsampleStrategy("fit_center");
    public static final DownsampleStrategy b = new DownsampleStrategy("center_inside");
    public final String name;

    public DownsampleStrategy(String name) {
        this.name = name;
    }
}
