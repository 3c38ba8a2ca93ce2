/*
 * Opens MiniWebBrowser the way the app does, through MiniWebBrowser.open or
 * FrameworkApplication.startActivityWithArgs. It takes the started intent from the application's
 * shadow, builds the activity from it, and inspects the WebView through its shadow. Together the
 * tests fix which addresses load as given and which fall back to a default page. They also fix
 * when JavaScript and the "android" bridge are turned on, where links go, and that errors for a
 * subresource leave the loading view visible. The open helper bundles the open, capture and build
 * steps that the later tests use.
 */
package com.galvator.libs.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MiniWebBrowserTest {

    @Test
    public void opensTheGivenPageSharesItAndCloses() {
        MiniWebBrowser.open("https://developer.example/policy/terms");
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MiniWebBrowser browser = Robolectric.buildActivity(MiniWebBrowser.class, opened).setup().get();
        WebView web = browser.findViewById(R.id.webView);
        assertEquals("https://developer.example/policy/terms", Shadows.shadowOf(web).getLastLoadedUrl());
        // This policy address gets both JavaScript and the "android" interface. A later test shows
        // that an address from another host gets neither.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(Shadows.shadowOf(web).getJavascriptInterface("android"));

        // The share menu item starts a chooser, and the real share intent is wrapped in its
        // EXTRA_INTENT. That inner intent's EXTRA_TEXT must be the loaded address.
        browser.onContextItemSelected(new RoboMenuItem(R.id.share));
        Intent chooser = Shadows.shadowOf(browser).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://developer.example/policy/terms", share.getStringExtra(Intent.EXTRA_TEXT));

        browser.findViewById(R.id.exit).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void anythingButAWebAddressOpensTheDefaultPage() {
        // A file address is not loaded. The default page is loaded in its place.
        FrameworkApplication.startActivityWithArgs(MiniWebBrowser.class, "file:///etc/passwd");
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MiniWebBrowser browser = Robolectric.buildActivity(MiniWebBrowser.class, opened).setup().get();
        assertEquals("https://google.com", Shadows.shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static MiniWebBrowser open(String url) {
        MiniWebBrowser.open(url);
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MiniWebBrowser.class, opened).setup().get();
    }

    @Test
    public void anAddressNotTheAppsOwnGetsNoJavaScriptNorTheBridge() {
        // An http address from another host still loads unchanged, only without JavaScript or the
        // bridge.
        WebView web = open("http://news.example/story").findViewById(R.id.webView);
        assertEquals("http://news.example/story", Shadows.shadowOf(web).getLastLoadedUrl());
        assertFalse(web.getSettings().getJavaScriptEnabled());
        assertNull(Shadows.shadowOf(web).getJavascriptInterface("android"));
    }

    @Test
    public void linksLeavingTheOwnPagesOpenOutsideAsGiven() {
        WebView web = open("https://developer.example/policy/terms").findViewById(R.id.webView);
        WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
        // Returning false lets the WebView itself load the link, so pages on the same host stay
        // inside the browser.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://developer.example/policy/privacy"));

        // Returning true means the client handled the link: it starts an activity whose data is
        // the address, exactly as given.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://news.example/story"));
        assertEquals("https://news.example/story", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // Non-web schemes such as tel: are handed outside the same way.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:5551234"));
        assertEquals("tel:5551234", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aMissingImageLeavesThePageLoading() {
        MiniWebBrowser browser = open("https://developer.example/policy/terms");
        WebView web = browser.findViewById(R.id.webView);
        // A hand-made request for an image that is not the main frame, so the errors below concern
        // only a subresource.
        WebResourceRequest image = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://developer.example/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // An HTTP 404 for the image must leave the loading view visible.
        Shadows.shadowOf(web).getWebViewClient().onReceivedHttpError(web, image,
                new WebResourceResponse("text/html", "utf-8", 404, "Not Found", Collections.emptyMap(), null));
        assertEquals(View.VISIBLE, browser.findViewById(R.id.loading).getVisibility());
        // nor does one that can't be reached
        Shadows.shadowOf(web).getWebViewClient().onReceivedError(web, image, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "unreachable"; }
        });
        assertEquals(View.VISIBLE, browser.findViewById(R.id.loading).getVisibility());
    }
}
