package notifystore;

import android.content.Context;
import android.content.SharedPreferences;

import app.notify.NotificationData;

import com.galvator.libs.FrameworkApplication;

import java.util.ArrayList;

/**
 * The online notifications received while the app runs, kept as JSON records in the app's
 * preferences. add() queues a record; commit() writes the queue and then runs the callback.
 */
public final class NotificationStore {
    public static NotificationStore instance;
    private final ArrayList<NotificationData> pending = new ArrayList<NotificationData>();

    public final synchronized void add(NotificationData notification) {
        pending.add(notification);
    }

    public final void commit(Object callback) {
        synchronized (this) {
            SharedPreferences prefs = FrameworkApplication.getAppContext().getSharedPreferences("notifications", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            for (NotificationData n : pending) editor.putString(n.nid, n.toJson());
            editor.apply();
            pending.clear();
        }
        if (callback instanceof Runnable) ((Runnable) callback).run();
    }
}
