// Stand-in for androidx.core JobIntentService.CompatWorkItem (a queued start command).
package jobqueue;

import android.content.Intent;

import com.galvator.libs.notification.services.HIntentService;

/**
 * No complete() here, unlike androidx's CompatWorkItem.
 */
public class CompatWorkItem {
    public final HIntentService service;
    public final Intent intent;
    public final int startId;

    public CompatWorkItem(HIntentService service, Intent intent, int startId) {
        this.service = service;
        this.intent = intent;
        this.startId = startId;
    }
}
