// Stands in for WorkManager's SystemForegroundService (N = its NotificationManager).
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {
    public NotificationManager N;

    @Override
    public void onCreate() {
        super.onCreate();
        N = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
