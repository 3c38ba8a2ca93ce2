// Stands in for protobuf's InvalidProtocolBufferException.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class le1 extends IOException {
    public le1(String message) {
        super(message);
    }
}
