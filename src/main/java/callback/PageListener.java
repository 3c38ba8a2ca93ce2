/*
 * Writes each new page URL onto the MiniWebBrowser it was built with.
 */
package callback;

import browser.BrowserListener;

import com.galvator.libs.network.MiniWebBrowser;

/**
 * Keeps the browser's current URL (used by copy link, open with and share) in step with the page.
 */
public final class PageListener extends BrowserListener {
    public final int kind;

    public PageListener(int kind, MiniWebBrowser host) {
        super(host);
        this.kind = kind;
    }

    /**
     * host is cast back to MiniWebBrowser, the type the constructor requires.
     */
    @Override
    public void onUrlChanged(String url) {
        ((MiniWebBrowser) host).url = url;
    }
}
