// Stand-in for the Facebook SDK's LoginLogger: no login is ever made, so it logs nothing.
package com.facebook.login;

import android.content.Context;

public final class a0_2 {
    public final Context context;
    public final String applicationId;

    public a0_2(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }
}
