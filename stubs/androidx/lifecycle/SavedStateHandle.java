// Stands in for androidx SavedStateHandle: a map of saved values.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public final class SavedStateHandle {
    final HashMap<String, Object> values = new HashMap<>();

    public SavedStateHandle() {
    }

    public SavedStateHandle(Map<String, ?> initial) {
        values.putAll(initial);
    }
}
