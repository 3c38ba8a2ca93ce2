/*
 * Starts the main screen and waits for the config manager to hold a config from the stub server.
 * The test then checks that the config names this app: "15" as appID and the installed version
 * name as version.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import appconfig.ConfigManager;

import com.galvator.tipcalculator.TipCalculatorActivity;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceUrlsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    /** After the sign-in the main screen asks the service about this app's version. */
    @Test
    public void versionCheckAnswersForThisApp() throws Exception {
        // Only setup is needed; the activity itself is not kept.
        Robolectric.buildActivity(TipCalculatorActivity.class).setup();
        JSONObject config = null;
        // At most 100 rounds, each advancing the main looper by 100 ms and sleeping 50 ms, so the
        // test gives up after about five seconds of real time.
        for (int i = 0; i < 100 && config == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            // instance stays null until the config manager is created, so both are checked before
            // config is read.
            config = ConfigManager.instance == null ? null : ConfigManager.instance.config;
        }
        assertNotNull(config);
        assertEquals("15", config.getString("appID"));
        // The expected version is the package's own versionName, read from the package manager.
        String versionName = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        assertEquals(versionName, config.getString("version"));
    }
}
