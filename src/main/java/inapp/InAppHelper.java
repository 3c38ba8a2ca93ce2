/*
 * Opens AppUtils.helpPageUrl in MiniWebBrowser on every call to show; the address is read at each
 * call, so a later change to it is picked up.
 */
package inapp;

import com.galvator.libs.AppUtils;
import com.galvator.libs.network.MiniWebBrowser;

import actions.PendingAction;

/**
 * The in-app help page: shown in the app's browser, from the address the app sets at start.
 */
public final class InAppHelper {
    public static InAppHelper instance;
    public PendingAction pendingAction;
    public Object listener;

    /** Shows the page; fromProfile tells it was asked for from the profile menu. */
    public final void show(boolean fromProfile) {
        MiniWebBrowser.open(AppUtils.helpPageUrl);
    }
}
