/*
 * Handles app broadcasts by action: launch and app.reminder reset the app's launch delay,
 * schedule.reminder posts a local notification while the app is in the background, and
 * fcm.thank_you, fcm.server_maintenance and fcm.info are stored as notifications. For an fcm.
 * action with extras, the fields of a NotificationData are filled from the extras, and the action
 * is also taken from them, so the switch acts on the extra's action. A stored notification is
 * committed, and the same intent is then rebroadcast to this app's package under a new action.
 */
package com.galvator.libs.notification.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvator.libs.NoOpCallback;
import com.galvator.libs.AppStorage;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import foreground.Foreground;
import notifier.NotificationHelper;
import app.notify.NotificationData;
import notifystore.NotificationStore;

public class HBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        NotificationData np;

        String action = intent.getAction();

        np = new NotificationData();
        // Only actions starting with fcm. get parsed, since none of the three names excluded here
        // has that prefix.
        if (!action.equals("launch")
                && !action.equals("app.reminder")
                && !action.equals("app.reminder.practice")
                && action.startsWith("fcm.")) {
            Bundle extras = intent.getExtras();
            // With no extras, np stays blank and the action keeps its fcm. value, so a blank entry
            // is still stored if the action is one of the three stored actions.
            if (extras != null) {
                // The "action" extra replaces the intent action from here on
                action = AppStorage.bundleString(extras, "action", "fcm.info");

                String vType = AppStorage.bundleString(extras, "type", "info");

                String vReason = AppStorage.bundleString(extras, "reason", "info");

                String vBigTitle = AppStorage.bundleString(extras, "bigTitle", "New Message");

                String vDataUrl = AppStorage.bundleString(extras, "dataUrl");

                String vDataValue = AppStorage.bundleString(extras, "dataValue");

                String vDate = AppStorage.bundleString(extras, "date", String.valueOf(System.currentTimeMillis()));

                // Title, body and image URL come from the intent first, else from the notif* extras
                String vTitle = intent.getStringExtra("title");
                if (vTitle == null) vTitle = AppStorage.bundleString(extras, "notifTitle");

                String vBody = intent.getStringExtra("body");
                if (vBody == null) vBody = AppStorage.bundleString(extras, "notifBody");

                String vImageUrl = intent.getStringExtra("imageUrl");
                if (vImageUrl == null)  vImageUrl = AppStorage.bundleString(extras, "notifImageUrl");

                np.action = action;
                np.title = vTitle;
                np.body = vBody;
                np.imageUrl = vImageUrl;
                np.type = vType;
                np.reason = vReason;
                np.bigTitle = vBigTitle;
                np.dataUrl = vDataUrl;
                np.dataValue = vDataValue;
                // A date extra that is not a decimal number makes parseLong throw; with no date
                // extra, the current time in milliseconds is used.
                np.date = Long.parseLong(vDate);
                np.seen = 0;

                // An existing nid extra is kept; otherwise the id comes from b2_2.newId().
                np.nid = AppStorage.bundleString(extras, "nid", b2_2.newId());
                np.toJson();
            }
        }
        // Unknown actions, including an fcm. action extra not listed here, return without storing
        // anything.
        switch (action) {
            case "launch":
                FrameworkApplication.setLaunchAppDesiredDelay(FrameworkApplication.desiredLaunchDelay);
                return;
            case "app.reminder":
                FrameworkApplication.setLaunchAppDesiredDelay(FrameworkApplication.desiredLaunchDelay);
                return;
            case "fcm.thank_you":
                break;
            case "fcm.server_maintenance":
                break;
            case "fcm.info":
                break;
            case "schedule.reminder":
                Foreground fg = Foreground.instance;
                if (fg == null) {
                    throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
                }
                // Only notify while the app is not in the foreground
                if (!fg.inForeground) {
                    NotificationHelper.show(R.drawable.ic_fav_filled, "title", "body");
                }
                return;
            default:
                return;
        }

        // Store the online notification and announce its arrival
        if (NotificationStore.instance == null) {
            NotificationStore.instance = new NotificationStore();
        }
        NotificationStore store = NotificationStore.instance;
        store.add(np);
        store.commit(new NoOpCallback(27));
        // The incoming intent, extras included, is reused for the rebroadcast; setPackage limits
        // delivery to this app.
        intent.setAction("fcm_online_notif_arrived");
        Context appContext = FrameworkApplication.getAppContext();
        intent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(intent);
    }


}
