/*
 * Routes a JSON server reply to one of three flows: storing a refreshed token, finishing a
 * password change, or completing a login with username and password. onResponse reads the body
 * only when success is true, while onFailure and unsuccessful replies show an error string or
 * report failure to the listener. A successful login saves the Id and IdNo, shows the success
 * message, logs an analytics event and calls onLoggedIn on the helper's secondary listener if it
 * has one.
 */
package app.remote;

import android.widget.EditText;

import account.ChangePasswordHelper;

import app.util.CoreHelper;

import com.galvator.libs.network.JsonObjectListener;
import com.galvator.libs.AppStorage;
import com.galvator.tipcalculator.ui.PanelViews;
import com.google.common.collect.b2_2;
import com.galvator.tipcalculator.R;

import events.TokenRefreshListener;

import listeners.RowsPageListener;

import org.json.JSONException;
import org.json.JSONObject;


import tools.CommonUtils;

/**
 * One handler serves three request kinds chosen by kind, and target must match it: kind 0 takes an
 * TokenRefreshListener (may be null), kind 1 a ChangePasswordHelper, and any other value a CoreHelper.
 */
public final class LoginResponseHandler extends JsonObjectListener {
    public final int kind;
    public final Object target;

    public LoginResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(JSONObject response, boolean success) {
        switch (this.kind) {
            case 0:
                TokenRefreshListener refreshListener = (TokenRefreshListener) this.target;
                if (success) {
                    try {
                        // Token and expiry are stored before the listener is told, so onSuccess
                        // sees the new values. If either field is missing, the JSONException falls
                        // through to the failure report below.
                        AppStorage.setToken(response.getString("token"));
                        AppStorage.setTokenExpiry(response.getInt("exp"));
                        if (refreshListener != null) {
                            refreshListener.onSuccess();
                            return;
                        }
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached on an unsuccessful reply or a parse error. Either way, the listener gets
                // the fixed string "404", whatever the cause.
                if (refreshListener != null) {
                    refreshListener.onFailure("404");
                    return;
                }
                return;
            case 1:
                ChangePasswordHelper bindingHolder = (ChangePasswordHelper) this.target;
                if (!success) {
                    // On an unsuccessful reply, the helper shows cannot_change_password and the
                    // done callback is never completed.
                    bindingHolder.showMessage(R.string.cannot_change_password);
                    RowsPageListener pageListener = (RowsPageListener) bindingHolder.doneCallback;
                    if (pageListener != null) {
                        pageListener.getClass();
                        return;
                    }
                    return;
                }
                // Only a result equal to "success" runs handleSuccess and onComplete; anything
                // else shows invalid_pass_info. After both outcomes, view g is cleared. Any
                // exception in this block, a failed cast included, ends the call silently.
                try {
                    if (CommonUtils.getJsonString("result", response, "").equals("success")) {
                        ChangePasswordHelper.handleSuccess(bindingHolder);
                        if (((RowsPageListener) bindingHolder.doneCallback) != null) {
                            ((RowsPageListener) bindingHolder.doneCallback).onComplete();
                        }
                    } else {
                        bindingHolder.showMessage(R.string.invalid_pass_info);
                        if (((RowsPageListener) bindingHolder.doneCallback) != null) {
                            ((RowsPageListener) bindingHolder.doneCallback).getClass();
                        }
                    }
                    ((EditText) ((PanelViews) bindingHolder.views).g).setText("");
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                if (success) {
                    try {
                        String string = response.getString("Id");
                        int idNo = CommonUtils.getJsonInt(response, "IdNo");
                        // Accepted only when Id is exactly 36 characters and IdNo is positive. For
                        // example, a 36-character Id with IdNo 0 returns with no message and no
                        // callback.
                        if (string.length() == 36 && idNo > 0) {
                            CoreHelper coreHelper = (CoreHelper) this.target;
                            CommonUtils.saveValue(string, "bj");
                            AppStorage.setIdNo(idNo);
                            CoreHelper.showLoginSuccess(coreHelper);
                            b2_2.logEvent("login_with_username_pass");
                            if (((JsonObjectListener) coreHelper.secondary) != null) {
                                ((JsonObjectListener) coreHelper.secondary).onLoggedIn();
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        // After a parse error, the call goes on to the final line only when a
                        // secondary listener exists.
                        if (((JsonObjectListener) ((CoreHelper) this.target).secondary) == null) {
                            return;
                        }
                    }
                } else {
                    CoreHelper helper = (CoreHelper) this.target;
                    helper.showErrorMessage(R.string.account_not_found);
                    // An unsuccessful login shows account_not_found and then reaches the final
                    // line only if a secondary listener exists.
                    if (((JsonObjectListener) helper.secondary) == null) {
                        return;
                    }
                }
                ((JsonObjectListener) ((CoreHelper) this.target).secondary).getClass();
                return;
        }
    }

    @Override
    public final void onFailure(String message) {
        switch (this.kind) {
            case 0:
                TokenRefreshListener refreshListener = (TokenRefreshListener) this.target;
                if (refreshListener != null) {
                    // A transport failure gives the same fixed "404" report as an unsuccessful
                    // token reply.
                    refreshListener.onFailure("404");
                    return;
                }
                return;
            case 1:
                ChangePasswordHelper bindingHolder = (ChangePasswordHelper) this.target;
                bindingHolder.showMessage(R.string.error_retry);
                RowsPageListener pageListener = (RowsPageListener) bindingHolder.doneCallback;
                if (pageListener != null) {
                    pageListener.getClass();
                    return;
                }
                return;
            // Any transport failure during login shows error_retry, and the secondary listener is
            // not touched.
            default:
                ((CoreHelper) this.target).showErrorMessage(R.string.error_retry);
                return;
        }
    }
}
