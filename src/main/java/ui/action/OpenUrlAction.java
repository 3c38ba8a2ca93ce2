/*
 * Implements ResultListener: a result with a non-empty address opens that address in the in-app
 * browser. onResult never reads owner, kind or payload; they are only stored.
 */
package ui.action;

import com.galvator.libs.network.MiniWebBrowser;

import notification.ResultListener;

/**
 * Answers a notification dialog's action button (kind 24): opens the action's address in the
 * in-app browser.
 */
public final class OpenUrlAction implements ResultListener {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public OpenUrlAction(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onResult(String actionUrl, String actionText) {
        // A null or empty address does nothing, and actionText is ignored.
        if (actionUrl != null && !actionUrl.isEmpty()) {
            MiniWebBrowser.open(actionUrl);
        }
    }
}
