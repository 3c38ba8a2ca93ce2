package notifier;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.galvator.libs.FrameworkApplication;

/**
 * Posts a plain system notification on the app's reminder channel.
 */
public final class NotificationHelper {
    private static final String CHANNEL_ID = "reminders";
    private static int nextId = 1;

    public static void show(int iconRes, String title, String body) {
        Context context = FrameworkApplication.getAppContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(iconRes).setContentTitle(title).setContentText(body).setAutoCancel(true);
        manager.notify(nextId++, builder.build());
    }
}
