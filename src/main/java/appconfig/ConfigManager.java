/*
 * Holds the version-check state: onConfig stores the answer, clears active and only then calls
 * callback.onReady, so the callback already sees config set.
 */
package appconfig;

import android.app.Activity;

import org.json.JSONObject;

/**
 * The app's version check: while active it waits for the service's answer, keeps it, and then
 * tells its callback that the app may go on.
 */
public final class ConfigManager {
    public static ConfigManager instance;
    public Activity activity;
    public boolean active;
    public appinfo.AuthCallback callback;
    public JSONObject config;

    /**
     * Clears only config; active, activity and callback keep their values.
     */
    public final void reset() {
        config = null;
    }

    /** The answer arrived (null when the check failed). */
    public final void onConfig(JSONObject answer) {
        config = answer;
        active = false;
        if (callback != null) {
            callback.onReady();
        }
    }
}
