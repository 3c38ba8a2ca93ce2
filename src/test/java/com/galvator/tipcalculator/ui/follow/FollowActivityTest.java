/*
 * Robolectric test that opens the follow list for a random user with type "f0" and then "f1", and
 * reads the title each one gets, against a stub server started once for the class. The title is
 * set only after the list's load starts, so the helper waits for it.
 */
package com.galvator.tipcalculator.ui.follow;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.galvator.tipcalculator.R;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FollowActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any activity is built, so the list's load goes to the stub server.
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    /** The list's title says which list it is once its load starts. */
    @Test
    public void titleNamesTheListType() throws Exception {
        assertEquals("Following", titleFor("f0"));
        assertEquals("Followers", titleFor("f1"));
    }

    private static String titleFor(String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowActivity.class)
                .putExtra("userid", UUID.randomUUID().toString()).putExtra("idno", 1).putExtra("type", type);
        FollowActivity activity = Robolectric.buildActivity(FollowActivity.class, intent).setup().get();
        TextView title = (TextView) activity.binding.titleView;
        // At most 100 tries, each moving the looper clock 100 ms and sleeping 50 ms, until the
        // title has text. On timeout the empty title is returned and the assert fails.
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return title.getText().toString();
    }
}
