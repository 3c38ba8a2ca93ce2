/*
 * Launches the main activity the way a tapped notification would, with the notification's fields
 * as intent extras. It then checks that the dialog it opens shows bigTitle, title and body in its
 * title, reason and details views. The server URL goes into the app.server system property once
 * for the class, before any activity is built.
 */
package com.galvator.tipcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The port StubServer.start returns goes into the URL, so activities built afterwards
        // reach that local server through the property.
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    /** Opened from a notification, the main screen shows it in a dialog once signed in. */
    @Test
    public void openedNotificationIsShownInADialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipCalculatorActivity.class)
                .putExtra("action", "open").putExtra("reason", "news").putExtra("type", "alert").putExtra("date", "1234")
                .putExtra("title", "Hello").putExtra("body", "New feature").putExtra("bigTitle", "Update");
        Robolectric.buildActivity(TipCalculatorActivity.class, intent).setup();
        Dialog dialog = null;
        // Each of at most 100 rounds advances the main looper by 100 ms and sleeps 50 ms of real
        // time so work off the main thread can finish, stopping once a dialog has been shown.
        for (int i = 0; i < 100 && dialog == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(dialog.isShowing());
        assertEquals("Update", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The notification's title lands in the reason view and bigTitle in the title view, so the
        // fields are not placed by matching names.
        assertEquals("Hello", ((TextView) dialog.findViewById(R.id.reason)).getText().toString());
        assertEquals("New feature", ((TextView) dialog.findViewById(R.id.details)).getText().toString());
    }
}
