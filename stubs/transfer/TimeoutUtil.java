// Stands in for OkHttp's Util.discard/skipAll: reads a source to its end within a time limit.
package transfer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import stream.Buffer;
import stream.Source;

public final class TimeoutUtil {
    /** True when the source reached its end before the time ran out. */
    public static boolean drainWithin(Source source, int timeout, TimeUnit unit) throws IOException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        // Checked only between reads; OkHttp also puts this deadline on the source's timeout.
        while (System.nanoTime() < deadline) {
            if (source.read(new Buffer(), 8192) == -1) return true;
        }
        return false;
    }
}
