/*
 * Both methods check the condition, run the main looper, then sleep 50 ms of real time between
 * rounds, failing after 30 s.
 */
package testing;

import static org.junit.Assert.fail;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Waits for what background requests post back to the main looper. */
public final class Wait {
    /** Runs the main looper until done holds; fails after 30 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // This runs only the tasks already due and leaves the looper's clock where it is, so
            // delayed posts never run here.
            ShadowLooper.idleMainLooper();
        }
    }

    /** The same, moving the main looper's clock on 100 ms a round, so delayed posts run too. */
    public static void awaitAdvancing(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
