/*
 * Forwards each entry point to an empty hook, so a subclass overrides only the hooks it needs
 * while callers keep using the entry points.
 */
package auth;

import com.galvator.tipcalculator.velridor.object.TipInfoCore;

/**
 * Base of the main screen's session and tip callbacks; kind tells them apart. login and logout
 * (the menu's names) lead to onRefresh and onLogout, onFailure and onResult (a tip fetch's names)
 * to onFailed and onTipLoaded. Every hook does nothing until a callback overrides it.
 */
public abstract class AuthCallback {
    public final int kind;

    public AuthCallback(int kind) {
        this.kind = kind;
    }

    public void login() {
        onRefresh();
    }

    public void logout() {
        onLogout();
    }

    public void onRefresh() {
    }

    public void onLogout() {
    }

    /** The app's config is ready. */
    public void onReady() {
    }

    /**
     * A subclass that overrides onResult or onFailure replaces this forwarding, so onTipLoaded or
     * onFailed is then not reached through them.
     */
    public void onResult(TipInfoCore tip) {
        onTipLoaded(tip);
    }

    public void onFailure() {
        onFailed();
    }

    public void onTipLoaded(TipInfoCore tip) {
    }

    public void onTipAdded(TipInfoCore tip) {
    }

    public void onFailed() {
    }
}
