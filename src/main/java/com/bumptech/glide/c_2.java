package com.bumptech.glide;

import android.content.Intent;
import android.net.Uri;

import com.galvator.libs.FrameworkApplication;

/**
 * App helper kept under this name by the shrinker: opens a link in another app.
 */
public final class c_2 {
    public static void t(String url) {
        FrameworkApplication.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
