package com.google.android.gms.internal.ads;

import android.webkit.WebChromeClient;

/**
 * The in-app browser's chrome client: the platform's default behaviour.
 */
public class gw extends WebChromeClient {
}
