package navigation;

import android.view.View;
import android.webkit.WebView;

import com.galvator.libs.network.MiniWebBrowser;

/**
 * Browser toolbar: 0 closes the screen, 1 reloads the page, 2 opens the link menu.
 */
public final class NavClickListener implements View.OnClickListener {
    public final MiniWebBrowser browser;
    public final int kind;

    public NavClickListener(MiniWebBrowser browser, int kind) {
        this.browser = browser;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                browser.finish();
                return;
            case 1:
                ((WebView) browser.binding.paint).reload();
                return;
            default:
                browser.openContextMenu(v);
        }
    }
}
