/*
 * Routes the version check's outcome to ConfigManager.onConfig. A JSON response is passed on as
 * is, and any RequestError becomes null, so the manager finishes in both cases.
 */
package appconfig;

import org.json.JSONObject;

import errors.RequestError;
import response.JsonResponseListener;

/**
 * Receives the version check's answer for the config manager.
 */
public final class ConfigCallback implements JsonResponseListener {
    public final ConfigManager manager;

    public ConfigCallback(ConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(JSONObject response) {
        manager.onConfig(response);
    }

    @Override
    public final void onError(RequestError error) {
        manager.onConfig(null);
    }
}
