/*
 * A named option with a default value and a KeyUpdater. Equality and hashing use only the key, so
 * two options with the same key but different defaults are equal and take one slot in an Options
 * map.
 */
package image.pipeline;

import android.text.TextUtils;

public final class Option {
    public static final com.bumptech.glide.load.DefaultKeyUpdater NO_OP_UPDATER = new com.bumptech.glide.load.DefaultKeyUpdater();
    /**
     * Filled lazily by Options.updateDiskCacheKey and then reused; volatile so an array written by
     * one thread is seen by others.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final Object value;
    public final KeyUpdater updater;

    public Option(String key, Object value, KeyUpdater keyUpdater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = keyUpdater;
    }

    /**
     * The value comes first here, the reverse of the constructor's order.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, NO_OP_UPDATER);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return util.StringJoiner.join(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
