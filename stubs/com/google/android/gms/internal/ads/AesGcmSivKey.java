// Stands in for Tink's AesGcmSivKey proto: version and key value.
package com.google.android.gms.internal.ads;

public final class AesGcmSivKey {
    public int version;
    public ByteString keyValue;

    /** The serialized value of a stand-in key is the message itself. */
    public static AesGcmSivKey parseFrom(Object value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        // Accepts only the same instance, where protobuf parses bytes.
        if (value instanceof AesGcmSivKey) {
            return (AesGcmSivKey) value;
        }
        throw new InvalidProtocolBufferException("Protocol message contained an invalid tag.");
    }

    public int getVersion() {
        return version;
    }

    public ByteString getKeyValue() {
        return keyValue;
    }
}
