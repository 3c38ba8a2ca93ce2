// Stands in for protobuf's ByteString factory (A = copyFrom a range of bytes).
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class hd1 {
    public static ByteString A(byte[] bytes, int offset, int length) {
        return new ByteString(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}
