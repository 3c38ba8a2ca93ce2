// Stands in for protobuf's ByteString.
package com.google.android.gms.internal.ads;

public class ByteString {
    final byte[] bytes;

    ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
