// Stands in for the Facebook SDK's AppEventQueue (app events are not sent here).
package com.facebook.appevents;

public final class i_2 {
    public static void d(p_2 reason) {
    }
}
