/*
 * Base for listeners that are told each new page URL; host is kept for subclasses to cast.
 */
package browser;

/**
 * Told by BrowserWebClient when the page URL changes; host is the screen showing the page.
 */
public abstract class BrowserListener {
    public final Object host;

    public BrowserListener(Object host) {
        this.host = host;
    }

    public abstract void onUrlChanged(String url);
}
