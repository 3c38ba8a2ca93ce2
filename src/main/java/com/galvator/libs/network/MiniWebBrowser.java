/*
 * An in-app browser activity that shows one address in an HWebView under a top bar of exit,
 * refresh and menu controls. open starts it through FrameworkApplication with the address as the
 * data extra. loadUrlFromIntent takes the intent's data URI first and the data extra second,
 * accepting only http or https, and otherwise keeps the default address. onCreate binds the views,
 * configures the WebView and uses isOwnPage on the chosen address to decide whether JavaScript and
 * the android bridge stay on. onStart loads the page once, and the back key walks WebView history
 * before clearing it and finishing.
 */
package com.galvator.libs.network;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvator.libs.LinkOpener;
import androidx.viewbinding.ViewBindings;
import com.galvator.libs.AppUtils;
import com.galvator.libs.network.webview.BrowserChromeClient;
import com.galvator.libs.FrameworkApplication;
import com.galvator.libs.network.webview.HWebView;
import com.galvator.tipcalculator.R;

import app.ui.FragmentBinding;

import app.web.BrowserWebClient;
import app.web.JsBridge;

import activity.BaseActivity;

import callback.PageListener;

import navigation.NavClickListener;

public class MiniWebBrowser extends BaseActivity {

    public String url;
    //
    public FragmentBinding binding;
    public boolean pageLoaded;

    /**
     * The address travels as the single data extra, which loadUrlFromIntent reads back.
     */
    public static void open(String url) {
        FrameworkApplication.startActivityWithArgs(MiniWebBrowser.class, url);
    }

    /** The app's own pages (its servers' and the developer's, over https): only these get JavaScript and the bridge. */
    public static boolean isOwnPage(String pageUrl) {
        Uri page = Uri.parse(pageUrl);
        for (String own : new String[]{AppUtils.serverUrl, AppUtils.tipsServerUrl, AppUtils.helpPageUrl, "https://developer.example/"}) {
            // A page counts as own only over https and with a host equal to one of the listed
            // bases; an http page on the main server's host, or an https page on a subdomain of
            // it, is not own.
            if ("https".equals(page.getScheme()) && page.getHost() != null && page.getHost().equals(Uri.parse(own).getHost())) return true;
        }
        return false;
    }

    public MiniWebBrowser() {
        // Kept when the intent gives no usable http or https address.
        url = "https://google.com";
        pageLoaded = false;
    }

    public final void loadUrlFromIntent() {
        // nếu từ intent
        Intent i = getIntent();
        if (i != null) {
            String intentUrl = i.getDataString();
            if (intentUrl != null && intentUrl.matches("^https?://.*")) {
                // direct link // url
                url = intentUrl;
                return;
            }
        }
        // url data
        if (i != null && getIntent().hasExtra("data") && !getIntent().getStringExtra("data").equals("")) {
            String dataUrl = getIntent().getStringExtra("data");
            if (dataUrl.matches("^https?://.*")) {
                url = dataUrl;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first walks the WebView's own history; only when there is nothing to go back to
        // does it clear cache, form data and history and close the activity.
        if (((HWebView) binding.paint).canGoBack()) {
            ((HWebView) binding.paint).goBack();
        } else {
            HWebView webView = (HWebView) binding.paint;
            webView.clearCache(true);
            webView.clearDisappearingChildren();
            webView.clearFormData();
            webView.clearHistory();
            finish();
        }
    }

    @Override
    public final boolean onContextItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.copy_link) {
            AppUtils.copyToClipboard(url);
        } else if (id == R.id.open_with) {
            LinkOpener.open(url);
        } else if (id == R.id.share) {
            // The chooser sends the address as text of type text/html with a fixed subject.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share link");
            shareIntent.putExtra(Intent.EXTRA_TEXT, url);
            shareIntent.setType("text/html");
            startActivity(Intent.createChooser(shareIntent, getString(R.string.home_share_via)));
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        {
            super.onCreate(savedInstanceState);
            // Views are looked up one by one and id always holds the last id tried, so a null
            // lookup falls through to the throw below naming that view.
            View rootView = LayoutInflater.from(this).inflate(R.layout.activity_mini_web_browser, null, false);
            int id = R.id.exit;
            ImageView exit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (exit != null) {
                id = R.id.loading;
                ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (loading != null) {
                    id = R.id.menu;
                    ImageView menu = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (menu != null) {
                        id = R.id.nav_top;
                        RelativeLayout navTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (navTop != null) {
                            id = R.id.refresh;
                            ImageView refresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (refresh != null) {
                                id = R.id.text;
                                TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (text != null) {
                                    id = R.id.webView;
                                    HWebView webView = (HWebView) ViewBindings.findChildViewById(rootView, id);
                                    if (webView != null) {
                                        binding = new FragmentBinding((RelativeLayout) rootView, exit, loading, menu, navTop, refresh, text, webView, 9);
                                        setContentView((RelativeLayout) binding.primary);
                                        {
                                            // Registered as the current activity, so
                                            // FrameworkApplication's start helpers use this
                                            // context.
                                            FrameworkApplication.setCurrentActivity(this);
                                            // browser
                                            WebView browser = ((HWebView) binding.paint);
                                            // Page progress is shown on the binding's ProgressBar,
                                            // the only one bound above.
                                            browser.setWebViewClient(new BrowserWebClient((ProgressBar) binding.tertiary, new PageListener(25, this)));
                                            browser.setWebChromeClient(new BrowserChromeClient());
                                            // settings
                                            browser.getSettings().setJavaScriptEnabled(true);
                                            browser.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                            browser.getSettings().setLoadWithOverviewMode(true);
                                            browser.getSettings().setBuiltInZoomControls(true);
                                            browser.getSettings().setUseWideViewPort(false);
                                            browser.getSettings().setSupportZoom(true);
                                            browser.getSettings().setDisplayZoomControls(false);
                                            // File access stays off and the cache mode loads
                                            // nothing from cache, so each load fetches over the
                                            // network.
                                            browser.getSettings().setAllowFileAccess(false);
                                            browser.getSettings().setDomStorageEnabled(true);
                                            browser.getSettings().setDatabaseEnabled(true);
                                            browser.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                                            // JS, for the app's own pages
                                            browser.addJavascriptInterface(new JsBridge(), "android");
                                            // Must run before the isOwnPage check, so the check
                                            // judges the address taken from the intent rather than
                                            // the default.
                                            loadUrlFromIntent();
                                            // Any other address is shown without them; links from an own page to other sites
                                            // open outside the app (BrowserWebClient)
                                            if (!isOwnPage(url)) {
                                                browser.getSettings().setJavaScriptEnabled(false);
                                                browser.removeJavascriptInterface("android");
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Name of the view whose lookup returned null, taken from id where the chain stopped.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        HWebView webView = (HWebView) binding.paint;
        if (webView != null) {
            // clearCache(true) also removes disk cache files; history and form data are cleared
            // before destroy releases the WebView.
            webView.clearCache(true);
            webView.clearDisappearingChildren();
            webView.clearFormData();
            webView.clearHistory();
            webView.destroy();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // pageLoaded makes the listener setup and first load happen once per activity instance;
        // later starts only re-read the intent.
        if (!pageLoaded) {
            ((ImageView) binding.secondary).setOnClickListener(new NavClickListener(this, 0));
            ((ImageView) binding.senary).setOnClickListener(new NavClickListener(this, 1));
            // The view in binding.quaternary gets a context menu, inflated from mini_browser in
            // onCreateContextMenu.
            this.registerForContextMenu(((ImageView) binding.quaternary));
            ((ImageView) binding.quaternary).setOnClickListener(new NavClickListener(this, 2));
            // Loading page
            ((HWebView) binding.paint).loadUrl(url);
            pageLoaded = true;
        }
        // Re-reads the intent on every start; since the page loads only once, a new address here
        // changes only what the copy, open-with and share actions use.
        loadUrlFromIntent();
    }

    @Override
    public final void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
        getMenuInflater().inflate(R.menu.mini_browser, menu);
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-registers on every resume, so returning to this screen makes it the tracked activity
        // again.
        FrameworkApplication.setCurrentActivity(MiniWebBrowser.this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

}
