// Stand-in for a Preconditions.checkArgument helper (merged under a Glide name).
package com.bumptech.glide;

public final class e_2 {
    public static void c(String message, boolean expression) {
        if (!expression) throw new IllegalArgumentException(message);
    }
}
