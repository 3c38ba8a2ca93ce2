// Stand-in for Facebook SDK companions merged under one name: billing-client state, codeless view listener, profile manager.
package com.facebook;

import android.content.Context;
import android.view.View;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class u_2 {
    static final AtomicBoolean serviceConnected = new AtomicBoolean(false);
    static final ConcurrentHashMap<String, Object> pendingPurchases = new ConcurrentHashMap<>();

    /** Whether the billing service is connected. */
    public static AtomicBoolean C() {
        return serviceConnected;
    }

    /** Purchase events waiting to be logged. */
    public static ConcurrentHashMap<String, Object> z() {
        return pendingPurchases;
    }

    /** Creates the billing client: there is no billing library here, so none is made. */
    public static void j(Context context) {
    }

    /** Attaches the codeless-events click listener: app events are not sent here, so none is attached. */
    public static void e(View view, View rootView, String activityName) {
    }

    /** The profile manager. */
    public ProfileManager x() {
        return ProfileManager.instance;
    }
}
