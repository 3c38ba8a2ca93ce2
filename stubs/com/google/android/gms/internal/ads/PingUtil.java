// Stands in for the ads SDK's ping utility (no ad traffic is sent here).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

public class PingUtil {
    public static void sendPing(Context context, String version, Bundle params, PingCallback callback) {
    }
}
