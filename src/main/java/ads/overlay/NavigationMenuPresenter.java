/*
 * Holds the drawer's binding, its user and its collaborators as public fields that are set from
 * outside. The class itself does two things: it closes the drawer and it shows or hides the logout
 * entry. Openness is read from the root view's visibility. When layout is unset or hidden, close
 * does nothing and fires no onClosed.
 */
package ads.overlay;

import android.view.View;

import com.galvator.tipcalculator.ui.user.UserInfo;
import com.galvator.tipcalculator.velridor.component.SyncStatusPanel;
import com.galvator.tipcalculator.databinding.TipNavigationMenuBinding;

/**
 * The home navigation drawer: its views (layout and menuViews are the one TipNavigationMenuBinding), the signed-in
 * user it shows and what its entries act on.
 */
public final class NavigationMenuPresenter {
    public Object layout;
    public Object menuViews;
    public Object user;
    public SyncStatusPanel syncStatusPanel;
    public Object eventListPanel;
    public creator.NavigationHooks navigationCallbacks;
    public base.AuthCallback logoutHandler;
    public Object eventCreator;
    public boolean initialized = false;

    public final boolean isOpen() {
        return layout != null && ((TipNavigationMenuBinding) layout).root.getVisibility() == View.VISIBLE;
    }

    /** Closes the drawer when it is open. */
    public final void close() {
        if (isOpen()) {
            ((TipNavigationMenuBinding) layout).root.closeDraggableContainer();
            if (navigationCallbacks != null) {
                // navigationCallbacks is optional; the drawer still closes without it.
                navigationCallbacks.onClosed();
            }
        }
    }

    public final void closeMenu() {
        close();
    }

    /** Shows the user: the logout entry only for a signed-in user. */
    public final void setUserInfo(UserInfo userInfo) {
        this.user = userInfo;
        // While menuViews is unset the user is only stored, and this class does not update the
        // entry later.
        if (menuViews != null) {
            ((TipNavigationMenuBinding) menuViews).menuLogout.setVisibility(userInfo.Username.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    public final void updateUser(UserInfo userInfo) {
        setUserInfo(userInfo);
    }
}
