/*
 * Handles Firebase Cloud Messaging callbacks: each incoming message becomes a stored notification
 * record plus a broadcast to HBroadcastReceiver, and each new token is saved to preferences and
 * handed to a background task. onMessageReceived reads fields from the data payload with defaults,
 * then lets the notification payload override title and body. It passes everything to
 * sendNotification, which creates one id shared by the database row and the broadcast. The token
 * task runs on FrameworkApplication's shared executor.
 */
package com.galvator.libs.firebase;

import android.content.Intent;
import android.net.Uri;

import com.galvator.libs.AppStorage;
import com.google.common.collect.b2_2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.galvator.libs.FrameworkApplication;
import com.galvator.libs.notification.receivers.HBroadcastReceiver;

import media.audio.track.TaskRunnable;

import app.notify.NotificationData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.KeyValue;

import com.google.firebase.messaging.RemoteMessage;

import prefs.CommonUtils;

import dao.MessageDao;

public class EFcmService extends FirebaseMessagingService {

    public static final int DEFAULT_INT = 0;

    /**
     * Keys read from the data payload; the same names are reused as extra keys on the broadcast
     * intent.
     */
    private static final String DATA_TITLE = "notifTitle";
    private static final String DATA_BODY = "notifBody";
    private static final String DATA_IMAGE_URL = "notifImageUrl";
    private static final String DATA_ACTION = "action";
    private static final String DATA_TYPE = "type";
    private static final String DATA_DATA_URL = "dataUrl";
    private static final String DATA_DATA_VALUE = "dataValue";
    private static final String DATA_REASON = "reason";
    private static final String DATA_BIG_TITLE = "bigTitle";
    private static final String DATA_DATE = "date";
    /**
     * Every new record is stored with this seen value.
     */
    private static final int DATA_SEEN = 0;
    private static final String DATA_NID = "nid";
    //
    private static final String INFO_ACTION = "info";

    /**
     * Reads the data and notification payloads of a message, stores it as a notification
     * and broadcasts it to {@link HBroadcastReceiver}.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Filled only when the data payload is non-empty; for a notification-only message it stays
        // empty, and no data extras reach the broadcast.
        List<KeyValue> data = new ArrayList<>();
        int dataSize = remoteMessage.getData().size();
        // got data
        String title;
        String body;
        String action;
        String dataValue;
        String type;
        String reason;
        String bigTitle;
        String dataUrl;
        String date;
        // Missing keys fall back to the given defaults through AppStorage.mapValue; date defaults
        // to the current time in milliseconds as text, so it parses as a long later.
        if (dataSize > 0) {
            Map<String, String> messageData = remoteMessage.getData();
            title = AppStorage.mapValue(DATA_TITLE, "", messageData);
            body = AppStorage.mapValue(DATA_BODY, "", messageData);
            String notifImgUrl = AppStorage.mapValue(DATA_IMAGE_URL, "", messageData);
            // Internal data
            action = AppStorage.mapValue(DATA_ACTION, "fcm." + INFO_ACTION, messageData);
            type = AppStorage.mapValue(DATA_TYPE, INFO_ACTION, messageData);
            reason = AppStorage.mapValue(DATA_REASON, INFO_ACTION, messageData);
            bigTitle = AppStorage.mapValue(DATA_BIG_TITLE, "", messageData);
            dataUrl = AppStorage.mapValue(DATA_DATA_URL, "", messageData);
            dataValue = AppStorage.mapValue(DATA_DATA_VALUE, "", messageData);
            date = AppStorage.mapValue(DATA_DATE, System.currentTimeMillis() + "", messageData);
            //
            data.add(new KeyValue<>(DATA_TITLE, title));
            data.add(new KeyValue<>(DATA_BODY, body));
            data.add(new KeyValue<>(DATA_IMAGE_URL, notifImgUrl));
            data.add(new KeyValue<>(DATA_ACTION, action));
            data.add(new KeyValue<>(DATA_TYPE, type));
            data.add(new KeyValue<>(DATA_REASON, reason));
            data.add(new KeyValue<>(DATA_BIG_TITLE, bigTitle));
            data.add(new KeyValue<>(DATA_DATA_URL, dataUrl));
            data.add(new KeyValue<>(DATA_DATA_VALUE, dataValue));
            data.add(new KeyValue<>(DATA_DATE, date));
        } else {
            action = "launch";
            date = "0";
            dataValue = "";
            title = "";
            body = "";
            bigTitle = "";
            dataUrl = "";
            type = "";
            reason = INFO_ACTION;
        }
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().title;
            body = remoteMessage.getNotification().body;
        }
        {
            // The image comes only from the notification payload; notifImageUrl from the data map
            // reaches the broadcast as an extra but not the stored record.
            String urlImage = remoteMessage.getNotification() != null ? remoteMessage.getNotification().imageUrl : null;
            sendNotification(title, body, urlImage, action, data, type, reason, bigTitle, dataUrl, dataValue, date);
        }
    }

    /**
     * Saves a changed FCM token with the time it was saved and runs a background task with it.
     */
    @Override
    public final void onNewToken(String token) {
        // An unchanged token causes no write and no task; a new token is saved under bw, the
        // current time in milliseconds under bwlt, and then TaskRunnable is queued with the token.
        String boloToken = CommonUtils.readPref("bw", "");
        if (!token.equals(boloToken)) {
            CommonUtils.writePref(token, "bw");
            CommonUtils.writePref(System.currentTimeMillis(), "bwlt");
            FrameworkApplication.executor.execute(new TaskRunnable(this, 17, token));
        }
    }

    /**
     * Stores the received message as a notification and broadcasts it with all its data.
     */
    private void sendNotification(String title, String body, String imgUrl, String action, List<KeyValue> data, String type, String reason, String bigTitle, String dataUrl, String dataValue, String date) {

        // A null image URL becomes Uri.EMPTY, whose string form is empty, so imageUrl is an empty
        // string rather than null in both the extras and the record.
        Uri imgUri = imgUrl != null ? Uri.parse(imgUrl) : Uri.EMPTY;
        // A null action skips both the database insert and the broadcast.
        if (action != null) {
            String notificationId = b2_2.newId();
            Intent intent = new Intent(this, HBroadcastReceiver.class);
            intent.setAction(action);
            // <bundle>
            intent.putExtra(DATA_NID, notificationId); // Local database unique id
            intent.putExtra("title", title);
            intent.putExtra("body", body);
            intent.putExtra("imageUrl", imgUri != null ? imgUri.toString() : "");
            intent.putExtra(DATA_ACTION, action);
            // </bundle>
            for (int i = 0; i < data.size(); i++) {
                KeyValue keyValue = data.get(i);
                intent.putExtra((String) keyValue.key, (String) keyValue.value);
            }
            {
                NotificationData notification = new NotificationData();
                notification.action = action;
                notification.imageUrl = imgUri != null ? imgUri.toString() : "";
                notification.title = title;
                notification.body = body;
                // Push notification data
                notification.type = type;
                notification.reason = reason;
                notification.bigTitle = bigTitle;
                notification.dataUrl = dataUrl;
                notification.dataValue = dataValue;
                // Default
                notification.seen = DATA_SEEN;
                // date must be numeric text; a data payload with a non-numeric date makes
                // Long.parseLong throw before the insert and the broadcast.
                notification.date = Long.parseLong(date);
                notification.nid = notificationId;
                // The insert is requested before sendBroadcast, and the same notificationId
                // travels in the nid extra, linking the broadcast to the stored row.
                MessageDao.getInstance().insert(notification);
                notification.toJson();
            }
            sendBroadcast(intent);
        }

    }
}
