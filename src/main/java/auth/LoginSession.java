/*
 * Keeps one account's sign-in state. save copies the account into the login identity, and refresh
 * sends idNo and userId to the auth URL as a sync_token request whose reply goes to a
 * LoginCallback for this session. applyConfig is static and copies server flags into the shared
 * AppFiles config.
 */
package auth;

import android.os.Bundle;

import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;

import org.json.JSONObject;

import app.velridor.login.LoginCallback;
import network.RequestPriority;
import network.RequestClient;

/**
 * The main screen's sign-in: the account it signs in with (idNo, userId), the login identity sent
 * (loginId, loginKey), the user found and the presenter told of failures. refresh asks the server
 * for a token; LoginCallback then fetches the user.
 */
public class LoginSession {
    public int idNo;
    public String userId = "";
    public int userName;
    public int loginId;
    public Object loginKey = "";
    public Object user;
    public Object listener;

    /** Signs in again with idNo and userId. */
    public void refresh() {
        // refresh always overwrites loginId and loginKey with idNo and userId, so any identity set
        // by save is replaced before sending.
        loginId = idNo;
        loginKey = userId;
        Bundle rpc = BundleUtils.bundleOf("tag", "sync_token", "a", "token");
        rpc.putString("idno", String.valueOf(loginId));
        rpc.putString("userid", (String) loginKey);
        // The request is sent at IMMEDIATE priority, and LoginCallback receives this session to
        // handle the reply.
        RequestClient.fetchSingle(AppUtils.authUrl, rpc, RequestPriority.IMMEDIATE, new LoginCallback(this, 0));
    }

    /** Keeps the current account as the login identity of the next refresh. */
    public void save() {
        // userName is an int and becomes both idNo and loginId.
        idNo = userName;
        loginId = userName;
        loginKey = userId;
    }

    /** Takes the server's config flags; a flag the config leaves out keeps its value. */
    public static void applyConfig(JSONObject config) {
        AppFiles.Config flags = AppFiles.config();
        // optBoolean and optInt fall back to the current value. For example, a config of only
        // {"d": 5} sets feedAdInterval to 5 and leaves every other flag as it was.
        flags.appOpenAdAfterLogin = config.optBoolean("a", flags.appOpenAdAfterLogin);
        flags.adsAfterNameChange = config.optBoolean("b", flags.adsAfterNameChange);
        flags.adsAfterCloudUpload = config.optBoolean("c", flags.adsAfterCloudUpload);
        flags.feedAdInterval = config.optInt("d", flags.feedAdInterval);
        flags.pageSize = config.optInt("e", flags.pageSize);
        flags.maxSelectedPhotos = config.optInt("f", flags.maxSelectedPhotos);
        flags.maxPreviewPhotos = config.optInt("g", flags.maxPreviewPhotos);
    }
}
