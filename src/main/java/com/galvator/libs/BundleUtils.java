/*
 * Static helpers: bundleOf turns varargs into string entries taken in pairs, numberedKey joins a
 * prefix and a number, and checkNotNull throws on null.
 */
package com.galvator.libs;

import android.os.Bundle;

/**
 * Small helpers: a Bundle of key/value pairs, numbered keys and the non-null check.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** A Bundle of the given key, value, key, value... texts. */
    public static Bundle bundleOf(String... keyValues) {
        Bundle bundle = new Bundle();
        // The test index+1 < length stops before a key that has no value, so an odd count drops
        // the last key. A repeated key keeps its later value.
        for (int index = 0; index + 1 < keyValues.length; index += 2) {
            bundle.putString(keyValues[index], keyValues[index + 1]);
        }
        return bundle;
    }

    /** A numbered key, e.g. numberedKey("file", 1) is "file1". */
    public static String numberedKey(String prefix, int number) {
        return prefix + number;
    }

    /** Fails when the value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            // Thrown without a message.
            throw new NullPointerException();
        }
    }
}
