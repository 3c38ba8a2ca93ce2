/*
 * Wraps the URL in an ACTION_VIEW intent and hands it to FrameworkApplication.startActivitySafely,
 * which starts it.
 */
package com.galvator.libs;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link in another app.
 */
public final class LinkOpener {
    public static void open(String url) {
        FrameworkApplication.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
