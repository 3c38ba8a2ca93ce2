/*
 * Wraps a boolean array; the caller's array itself is held, not a copy.
 */
package app.dialog;

public final class FlagHolder {
    public final boolean[] flags;

    public FlagHolder(boolean[] flags) {
        this.flags = flags;
    }
}
