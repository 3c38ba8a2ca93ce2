/*
 * Handles authentication refresh and logout for the main activity. Logout saves the previous
 * account ids, clears the stored session, empties the editor, lists and menu, and then reloads the
 * user. Both paths end with reloadUser and a RefreshCallback, which copies the stored credentials
 * back into the session.
 */
package app.velridor.callbacks;

import com.galvator.libs.AppStorage;
import com.galvator.tipcalculator.TipCalculatorActivity;
import com.galvator.tipcalculator.velridor.component.TipEventEditor;
import com.galvator.tipcalculator.ui.user.UserInfo;

import prefs.CommonUtils;

public final class UserLogoutHandler extends base.AuthCallback {
    public final TipCalculatorActivity activity;

    public UserLogoutHandler(TipCalculatorActivity tipCalculatorActivity) {
        super(8);
        this.activity = tipCalculatorActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.reloadUser(true, new RefreshCallback(this, 0));
    }

    @Override
    public final void onLogout() {
        // Swapped in first so that every view updated below receives UserInfo.Empty.
        this.activity.userInfo = UserInfo.Empty;
        // Remember the previous account before clearing the stored session.
        CommonUtils.save(AppStorage.getUserId(), "preuid");
        CommonUtils.save(AppStorage.getIdNo(), "preidno");
        CommonUtils.save("", "bj");
        AppStorage.setIdNo(0);
        AppStorage.setUserName("");
        AppStorage.setToken("");
        AppStorage.setTokenExpiry(-1);
        TipEventEditor tipEventEditor = activity.tipEventEditor;
        tipEventEditor.user = activity.userInfo;
        // The editor gets the empty user before resetForm() and applyUser(), so both work from it.
        tipEventEditor.resetForm();
        tipEventEditor.applyUser();
        tipEventEditor.user = activity.userInfo;
        this.activity.tipListView.clear();
        this.activity.eventListView.reset();
        this.activity.navigationMenu.updateUser(this.activity.userInfo);
        // Kind 1 marks this callback as coming from logout; the session is then refilled from the
        // storage cleared just above.
        this.activity.reloadUser(true, new RefreshCallback(this, 1));
    }
}
