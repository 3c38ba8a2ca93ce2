/*
 * Kind 1 cancels the dialog held in helper.tertiary. Any other kind logs in: it reads the username
 * and password fields from the ScreenViews in helper.quaternary and sends them, with the fixed tag
 * and action, to AppUtils.authUrl at medium priority.
 */
package login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.remote.LoginResponseHandler;
import app.util.CoreHelper;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.ScreenViews;
import com.galvator.libs.BundleUtils;

import network.RequestPriority;

import network.RequestClient;

/**
 * Login sheet buttons: 0 sends the username and password to the auth endpoint (reply in
 * LoginResponseHandler's login kind), 1 cancels the sheet.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final CoreHelper helper;
    public final int kind;

    public LoginClickListener(CoreHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            ((Dialog) helper.tertiary).cancel();
            return;
        }
        // helper.quaternary must be a ScreenViews whose T and P are EditTexts, or the casts throw.
        ScreenViews views = (ScreenViews) helper.quaternary;
        Bundle rpc = BundleUtils.bundleOf("tag", "loginWithUsernamePass", "a", "login");
        // The username is trimmed but the password is sent exactly as typed, so its leading and
        // trailing spaces count.
        rpc.putString("un", ((EditText) views.T).getText().toString().trim());
        rpc.putString("pw", ((EditText) views.P).getText().toString());
        // The reply goes to a kind 2 LoginResponseHandler holding the same helper.
        RequestClient.fetchSingle(AppUtils.authUrl, rpc, RequestPriority.MEDIUM, new LoginResponseHandler(2, helper));
    }
}
