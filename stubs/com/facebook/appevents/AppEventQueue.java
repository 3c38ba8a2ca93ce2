// Stands in for the Facebook SDK's AppEventQueue (app events are not sent here).
package com.facebook.appevents;

public final class AppEventQueue {
    /**
     * Sends nothing, unlike the SDK's flush.
     */
    public static void flush(FlushReason reason) {
    }
}
