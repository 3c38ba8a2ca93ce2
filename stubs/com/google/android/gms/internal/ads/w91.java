// Stands in for Tink's AesCmacParams proto (the tag size).
package com.google.android.gms.internal.ads;

public final class w91 {
    public int tagSize;

    public static yd1 w() {
        return new yd1(new w91());
    }

    public static void z(w91 message, int tagSize) {
        message.tagSize = tagSize;
    }

    public int v() {
        return tagSize;
    }
}
