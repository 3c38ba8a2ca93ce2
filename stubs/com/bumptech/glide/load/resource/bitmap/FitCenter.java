// Stand-in for Glide's FitCenter bitmap transformation.
package com.bumptech.glide.load.resource.bitmap;

public final class FitCenter {
}
