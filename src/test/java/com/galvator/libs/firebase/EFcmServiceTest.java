/*
 * Feeds a hand-built push message into EFcmService and follows where it lands: the message DAO,
 * the "notifications" shared preferences, an application broadcast, and a NotificationDialog over
 * a bare activity. A second test calls HReminderReceiver directly, once with a matching action and
 * once with another, and counts the notifications posted.
 */
package com.galvator.libs.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.notify.NotificationData;

import com.galvator.libs.FrameworkApplication;
import com.galvator.libs.notification.receivers.HReminderReceiver;
import com.galvator.tipcalculator.R;

import java.util.ArrayList;
import java.util.List;

import notification.NotificationDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.google.firebase.messaging.RemoteMessage;

/**
 * A push message handed to the messaging service is stored, reaches the receiver, is announced to
 * the app and shows in the notification dialog; reminders post a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class EFcmServiceTest {

    @Test
    public void pushMessageIsStoredAnnouncedAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle message = new Bundle();
        message.putString("notifTitle", "Maintenance");
        message.putString("notifBody", "Back at noon");
        message.putString("bigTitle", "News");
        message.putString("dataUrl", "https://example.org/more");
        message.putString("date", "1700000000000");
        // setupService creates the service and runs onCreate before the message is handed over.
        // The idle then runs anything the handling posted to the main thread.
        Robolectric.setupService(EFcmService.class).onMessageReceived(new RemoteMessage(message));
        ShadowLooper.idleMainLooper();

        List<NotificationData> kept = new ArrayList<>();
        // Rows are filtered by body, and exactly one must match, so a message stored twice fails
        // the test.
        for (NotificationData n : storage.MessageDao.getInstance().getNotifications()) {
            if ("Back at noon".equals(n.body)) kept.add(n);
        }
        assertEquals(1, kept.size());
        // The receiver stored the online notification and announced it to the app.
        Object[] online = app.getSharedPreferences("notifications", Context.MODE_PRIVATE).getAll().values().toArray();
        assertEquals(1, online.length);
        assertEquals("Maintenance", new JSONObject((String) online[0]).getString("title"));
        boolean announced = false;
        // Any broadcast with this action satisfies the check, whatever else was sent.
        for (Intent sent : Shadows.shadowOf(app).getBroadcastIntents()) {
            announced |= "fcm_online_notif_arrived".equals(sent.getAction());
        }
        assertTrue(announced);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is registered as the current one before the dialog is created and shown.
        FrameworkApplication.setCurrentActivity(activity);
        NotificationDialog dialog = new NotificationDialog();
        dialog.bind(kept.get(0));
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        // The dialog shows bigTitle "News" as its title and the body as its details.
        assertEquals("News", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals("Back at noon", ((TextView) shown.findViewById(R.id.details)).getText().toString());
        // try_it must be visible for this message, which carries a dataUrl.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.try_it).getVisibility());
        shown.findViewById(R.id.close).performClick();
        // Clicking close must dismiss the dialog.
        assertFalse(shown.isShowing());
    }

    @Test
    public void reminderPostsANotification() {
        Application app = RuntimeEnvironment.getApplication();
        new HReminderReceiver().onReceive(app, new Intent("app.reminder.practice"));
        // The second call, with the action "other", must post nothing, so the count below stays at
        // one.
        new HReminderReceiver().onReceive(app, new Intent("other"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, Shadows.shadowOf(manager).getAllNotifications().size());
        // The single posted notification's title must be "Remind".
        assertEquals("Remind", Shadows.shadowOf(Shadows.shadowOf(manager).getAllNotifications().get(0)).getContentTitle());
    }
}
