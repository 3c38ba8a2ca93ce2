// Stands in for protobuf's ByteString (m = size, f = toByteArray).
package com.google.android.gms.internal.ads;

public class ByteString {
    final byte[] bytes;

    ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public int m() {
        return bytes.length;
    }

    public byte[] f() {
        return bytes.clone();
    }
}
