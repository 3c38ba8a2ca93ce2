/*
 * Reacts to a failed sign-in on the main TipCalculatorActivity by hiding its progress and showing
 * a toast.
 */
package presentation;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.TipCalculatorActivity;
import com.galvator.tipcalculator.ui.user.UserInfo;

import app.dialog.ToastManager;

/**
 * The main screen's login presenter: told when signing in fails, it stops the progress and says
 * why ("U404": the account is not known to the server).
 */
public class LoginPresenter {
    public final Object activity;

    public LoginPresenter(Object activity) {
        this.activity = activity;
    }

    public void onLoginFailed(UserInfo user, String code) {
        // activity must be a TipCalculatorActivity, or this cast throws.
        TipCalculatorActivity main = (TipCalculatorActivity) activity;
        main.hideProgress();
        // Only U404 becomes the localized account_not_exist text; any other code is shown as
        // received.
        String message = "U404".equals(code) ? AppUtils.getString(R.string.account_not_exist) : code;
        ToastManager.getInstance(main).showMessage(message);
    }
}
