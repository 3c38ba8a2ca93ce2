/*
 * Maps Option keys to values and serves as a cache key. updateDiskCacheKey walks the map in index
 * order and lets each option's KeyUpdater feed its key bytes and value into the digest. equals and
 * hashCode come from the map, so two Options holding equal pairs compare equal.
 */
package image.pipeline;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final com.bumptech.glide.util.CachedHashCodeArrayMap values = new com.bumptech.glide.util.CachedHashCodeArrayMap();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int index = 0;
        while (true) {
            collection.IndexedArrayMap map = this.values;
            if (index >= map.size) {
                return;
            }
            Option option = (Option) map.keyAt(index);
            Object value = this.values.valueAt(index);
            KeyUpdater keyUpdater = option.updater;
            // The encoded key is cached on the Option itself, so every Options instance holding
            // that option reuses the same bytes after the first digest.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
            }
            keyUpdater.update(option.keyBytes, value, messageDigest);
            index++;
        }
    }

    // Falls back to the option's default value when none is set
    public final Object get(Option option) {
        collection.IndexedArrayMap map = this.values;
        // containsKey is tested first so an explicitly stored null is returned as null and does
        // not fall back to the default.
        return map.containsKey(option) ? map.getOrDefault(option, null) : option.value;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Options{values=" + this.values + "}";
    }
}
