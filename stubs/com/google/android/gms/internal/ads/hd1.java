// Stands in for protobuf's ByteString factory (A = copyFrom a range of bytes).
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class hd1 {
    public static fd1 A(byte[] bytes, int offset, int length) {
        return new fd1(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}
