// Stands in for Tink's SecretBytes.copyFrom.
package com.google.android.gms.internal.ads;

public final class zo0 {
    public final byte[] bytes;

    zo0(byte[] bytes) {
        this.bytes = bytes;
    }

    public static zo0 k(byte[] bytes) {
        return new zo0(bytes.clone());
    }
}
