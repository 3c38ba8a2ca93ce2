/*
 * An ActionTask whose onExecute and onComplete both switch on kind to update
 * TipCalculatorActivity. With kind 0, onExecute clears the tips, rebuilds the header and gives the
 * tip list a one-element array holding the current user, and onComplete does nothing. Any other
 * kind refreshes the layout and hides the sync panel in both methods, and onComplete also sets the
 * tip list refreshing first.
 */
package app.velridor.callbacks;

import com.galvator.tipcalculator.TipCalculatorActivity;
import com.galvator.tipcalculator.ui.user.UserInfo;

import tasks.ActionTask;

public final class UserDataTask extends ActionTask {
    public final int kind;
    public final TipCalculatorActivity activity;

    public UserDataTask(TipCalculatorActivity activity, int kind) {
        // The values 29 and 0 go to ActionTask unchanged for every kind.
        super(29, 0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 0:
                break;

            default:
                activity.tipList.setRefreshing(true);
                activity.refreshLayout();
                activity.syncPanel.hide();
                break;
        }
    }

    @Override
    public final void onExecute() {
        switch (kind) {
            case 0:
                activity.resetTips();
                activity.updateHeader();
                UserInfo[] users = {activity.userInfo};
                activity.tipList.setUsers(users);
                break;

            default:
                activity.refreshLayout();
                activity.syncPanel.hide();
                break;
        }
    }
}
