/*
 * Pairs a key with a value; both references are final and set once by the constructor.
 */
package util;

/**
 * A key with its value.
 */
public class KeyValue<K, V> {
    public final K key;
    public final V value;

    public KeyValue(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
