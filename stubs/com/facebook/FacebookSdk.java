// Stand-in for FacebookSdk (application context and application id): the SDK is never initialised here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    static Context applicationContext;
    static String applicationId;

    /**
     * Unlike the SDK, never throws before initialisation.
     */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
