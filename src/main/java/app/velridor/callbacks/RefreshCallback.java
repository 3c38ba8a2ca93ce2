/*
 * Runs after the activity reloads its user. Both kinds copy the stored id number and user id into
 * the activity's login session and call refresh(), so kind only tells apart UserLogoutHandler's
 * two call sites: 0 after a refresh, 1 after logout.
 */
package app.velridor.callbacks;

import com.galvator.libs.AppStorage;

import session.LoginSession;
import ui.ActionCallback;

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
                loginSession.idNo = AppStorage.getIdNo();
                loginSession.userId = AppStorage.getUserId();
                loginSession.refresh();
                return;
            default:
                LoginSession session = this.owner.activity.loginSession;
                session.idNo = AppStorage.getIdNo();
                session.userId = AppStorage.getUserId();
                session.refresh();
        }
    }
}
