// Stand-in for FacebookSdk (application context a, application id b): the SDK is never initialised here.
package com.facebook;

import android.content.Context;

public final class f0_2 {
    static Context applicationContext;
    static String applicationId;

    public static Context a() {
        return applicationContext;
    }

    public static String b() {
        return applicationId;
    }
}
