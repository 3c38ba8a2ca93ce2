// Stands in for androidx.collection.SimpleArrayMap (keys and values kept side by side by index).
package collection;

import java.util.ArrayList;
import java.util.HashMap;

public class IndexedArrayMap {
    public int size;
    final ArrayList<Object> keys = new ArrayList<>();
    final ArrayList<Object> values = new ArrayList<>();

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        int index = keys.indexOf(key);
        return index < 0 ? defaultValue : values.get(index);
    }

    HashMap<Object, Object> asMap() {
        HashMap<Object, Object> map = new HashMap<>();
        for (int i = 0; i < size; i++) map.put(keys.get(i), values.get(i));
        return map;
    }

    /**
     * Only another IndexedArrayMap compares equal here, while SimpleArrayMap also equals any
     * java.util.Map holding the same entries.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof IndexedArrayMap && asMap().equals(((IndexedArrayMap) obj).asMap());
    }

    @Override
    public int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public String toString() {
        return asMap().toString();
    }
}
