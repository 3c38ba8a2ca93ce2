// Stands in for protobuf's ByteString factory (copyFrom a range of bytes).
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class hd1 {
    public static ByteString copyFrom(byte[] bytes, int offset, int length) {
        return new ByteString(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}
