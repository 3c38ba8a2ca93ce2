package com.galvator.libs.network.webview;

import android.webkit.WebChromeClient;

/**
 * The in-app browser's chrome client: the platform's default behaviour.
 */
public class BrowserChromeClient extends WebChromeClient {
}
