/*
 * Stores one adapter reference, set once in the constructor; null is accepted.
 */
package holders;

/**
 * Holds the adapter a task works on.
 */
public final class AdapterHolder {
    public final Object adapter;

    public AdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
