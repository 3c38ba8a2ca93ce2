// Stand-in for the Facebook SDK's LoginLogger: no login is ever made, so it logs nothing.
package com.facebook.login;

import android.content.Context;

public final class LoginLogger {
    public final Context context;
    public final String applicationId;

    public LoginLogger(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }
}
