// Stands in for protobuf's ByteString.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public class ByteString {
    final byte[] bytes;

    ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] bytes, int offset, int length) {
        // Zero-pads past the end; protobuf throws instead.
        return new ByteString(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
