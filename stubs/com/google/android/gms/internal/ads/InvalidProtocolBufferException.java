// Stands in for protobuf's InvalidProtocolBufferException.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
