// Stands in for WorkManager's SystemAlarmDispatcher: add queues a command intent with its start id.
package commands;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher {
    public final List<Intent> intents = new ArrayList<>();

    public void enqueue(Intent intent, int startId) {
        intent.putExtra("KEY_START_ID", startId);
        intents.add(intent);
    }
}
