// Stands in for Tink's LegacyKmsAeadProtoSerialization handle.
package com.google.android.gms.internal.ads;

public final class LegacyKmsAeadProtoSerialization {
    public static final z71 a = new z71();
}
