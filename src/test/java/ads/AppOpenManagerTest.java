/*
 * Robolectric test of the application's AppOpenManager. Once an activity is set up, the manager
 * must track it as the current activity. Fetching an ad and draining the main looper must then
 * leave no ad loaded, none available and none showing.
 */
package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.galvator.libs.FrameworkApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void noAppOpenAdLoadsOrShows() {
        AppOpenManager manager = ((FrameworkApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        // setup runs create, start and resume, so the manager has seen the activity's lifecycle
        // before the assertion.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, manager.currentActivity);
        manager.fetchAd();
        // Runs everything fetchAd posted, so the assertions see its final state rather than a load
        // still in flight.
        ShadowLooper.idleMainLooper();
        assertNull(manager.appOpenAd);
        assertFalse(manager.isAdAvailable());
        assertFalse(AppOpenManager.isShowingAd);
    }
}
