// Stands in for AndroidX's ActivityResultRegistry: request codes to keys, keys to callbacks, and results kept until a callback is there.
package resultregistry;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import resultcallback.CallbackEntry;

public class ResultRegistry {
    public final Map<Integer, String> requestKeys = new HashMap<>();
    public final Map<String, CallbackEntry> callbacks = new HashMap<>();
    public final Map<String, Object> parsedResults = new HashMap<>();
    public final Map<String, Object> pendingResults = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();

    /** Delivers the result data of a request code to its callback, or keeps it until one is registered. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestKeys.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackEntry entry = callbacks.get(key);
        if (entry != null && entry.callback != null && launchedKeys.remove(key)) {
            entry.callback.onResult(data);
        } else {
            parsedResults.remove(key);
            pendingResults.put(key, data);
        }
        return true;
    }
}
