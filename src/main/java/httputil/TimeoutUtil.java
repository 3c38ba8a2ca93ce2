/*
 * Converts a fixed count of 60 in the caller's unit into milliseconds and checks that the result
 * fits in an int.
 */
package httputil;

import java.util.concurrent.TimeUnit;

/**
 * The request timeout: one minute, in milliseconds, counted in the given unit (60 units).
 */
public final class TimeoutUtil {
    private static final long TIMEOUT = 60;

    private TimeoutUtil() {
    }

    public static int timeoutMillis(TimeUnit unit) {
        long millis = unit.toMillis(TIMEOUT);
        // SECONDS gives 60000 and passes; DAYS gives 5184000000, above Integer.MAX_VALUE, and
        // throws; NANOSECONDS rounds down to 0 and also throws.
        if (millis > Integer.MAX_VALUE || millis <= 0) {
            throw new IllegalArgumentException("timeout out of range: " + millis);
        }
        return (int) millis;
    }
}
