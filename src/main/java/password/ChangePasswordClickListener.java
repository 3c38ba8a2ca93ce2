/*
 * Handles the change-password sheet's buttons: kind 1 cancels the helper's dialog, and any other
 * kind sends the change request. The request bundle carries the tag and the action, then the
 * stored id number and user id. Under the keys un, op and np it adds the text of three EditText
 * views of the helper's PanelViews. The reply goes to a LoginResponseHandler of kind 1 that holds
 * the same helper.
 */
package password;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import account.ChangePasswordHelper;

import app.remote.LoginResponseHandler;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.PanelViews;
import com.galvator.libs.BundleUtils;

import network.RequestPriority;

import network.RequestClient;

/**
 * Change-password sheet buttons: 0 sends the change to the auth endpoint (reply in
 * LoginResponseHandler kind 1), 1 cancels the sheet.
 */
public final class ChangePasswordClickListener implements View.OnClickListener {
    public final ChangePasswordHelper helper;
    public final int kind;

    public ChangePasswordClickListener(ChangePasswordHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Every kind other than 1 sends the request, not only kind 0.
        if (kind == 1) {
            ((Dialog) helper.dialog).cancel();
            return;
        }
        PanelViews views = (PanelViews) helper.views;
        Bundle rpc = BundleUtils.bundleOf("tag", "changePassword", "a", "cpwd");
        rpc.putString("idno", String.valueOf(AppStorage.getIdNo()));
        rpc.putString("userid", AppStorage.getUserId());
        // Only the un value is trimmed; op and np are sent exactly as typed, spaces included.
        rpc.putString("un", ((EditText) views.l).getText().toString().trim());
        rpc.putString("op", ((EditText) views.h).getText().toString());
        rpc.putString("np", ((EditText) views.g).getText().toString());
        // Sent to AppUtils.authUrl at MEDIUM priority.
        RequestClient.fetchSingle(AppUtils.authUrl, rpc, RequestPriority.MEDIUM, new LoginResponseHandler(1, helper));
    }
}
