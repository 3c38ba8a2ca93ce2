// Stand-in for joda-time-android's startup initializer, over the real joda-time jar and its bundled zone data.
package net.danlew.android.joda;

import android.content.Context;

import org.joda.time.DateTimeZone;

import java.util.TimeZone;

public final class JodaTimeInitializer {
    /** Loads Joda-Time's zone data and makes the device's zone its default. */
    public Object create(Context context) {
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        return null;
    }
}
