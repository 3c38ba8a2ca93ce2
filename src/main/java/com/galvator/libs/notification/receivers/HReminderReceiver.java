/*
 * Posts one fixed reminder notification for the app.reminder.practice and schedule.reminder
 * actions; the first case has no break and falls through to the second, and any other action or a
 * null intent does nothing.
 */
package com.galvator.libs.notification.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvator.tipcalculator.R;

import notifier.NotificationHelper;

public class HReminderReceiver extends BroadcastReceiver {

    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            intent.getExtras();

            switch (action) {
                case "app.reminder.practice":
                // schedule reminders ...
                case "schedule.reminder":
                    NotificationHelper.show(R.drawable.ic_notif_important_v24, "Remind", "Are you busy? Come back to study with eSilence!");
                    break;
            }
        }
    }

}
