package app.velridor.callbacks;

import com.facebook.internal.c1_2;

import session.LoginSession;
import ui.ActionCallback;

/**
 * Both kinds copy the stored id number and user id into the activity's session and refresh it.
 * Kind only records which UserLogoutHandler path created it: 0 for refresh, 1 for logout.
 */
public final class RefreshCallback implements ActionCallback {
    public final int kind;
    public final UserLogoutHandler owner;

    public RefreshCallback(UserLogoutHandler userLogoutHandler, int kind) {
        this.kind = kind;
        this.owner = userLogoutHandler;
    }

    @Override
    public final void onAction() {
        switch (this.kind) {
            case 0:
                LoginSession loginSession = this.owner.activity.loginSession;
                loginSession.idNo = c1_2.x();
                loginSession.userId = c1_2.F();
                loginSession.refresh();
                return;
            default:
                LoginSession loginSession2 = this.owner.activity.loginSession;
                loginSession2.idNo = c1_2.x();
                loginSession2.userId = c1_2.F();
                loginSession2.refresh();
        }
    }
}
