package com.galvator.libs.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MiniWebBrowserTest {

    @Test
    public void opensTheGivenPageSharesItAndCloses() {
        MiniWebBrowser.open("https://developer.example/policy/terms");
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MiniWebBrowser browser = Robolectric.buildActivity(MiniWebBrowser.class, opened).setup().get();
        WebView web = browser.findViewById(R.id.webView);
        assertEquals("https://developer.example/policy/terms", Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        browser.onContextItemSelected(new RoboMenuItem(R.id.share));
        Intent chooser = Shadows.shadowOf(browser).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://developer.example/policy/terms", share.getStringExtra(Intent.EXTRA_TEXT));

        browser.findViewById(R.id.exit).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void anythingButAWebAddressOpensTheDefaultPage() {
        FrameworkApplication.startActivityWithArgs(MiniWebBrowser.class, "file:///etc/passwd");
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MiniWebBrowser browser = Robolectric.buildActivity(MiniWebBrowser.class, opened).setup().get();
        assertEquals("https://google.com", Shadows.shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
