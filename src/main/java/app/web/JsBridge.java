package app.web;

import android.webkit.JavascriptInterface;

/**
 * Both methods are callable from page JavaScript and ignore their argument.
 */
public final class JsBridge {

    // Exposed to page scripts; currently does nothing.
    @JavascriptInterface
    public void translate(String text) {
    }

    // Exposed to page scripts; currently does nothing.
    @JavascriptInterface
    public void speak(String text) {
    }

}
