// Stands in for Tink's AesCmacKey proto: version, key value and params.
package com.google.android.gms.internal.ads;

public final class AesCmacKeyProto {
    public int version;
    public ByteString keyValue;
    public AesCmacParams params;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new AesCmacKeyProto());
    }

    /** The serialized value of a stand-in key is the message itself. */
    public static AesCmacKeyProto parseFrom(Object value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        // Accepts only the same instance back, where protobuf parses serialized bytes.
        if (value instanceof AesCmacKeyProto) {
            return (AesCmacKeyProto) value;
        }
        throw new InvalidProtocolBufferException("Protocol message contained an invalid tag.");
    }

    public static void setKeyValue(AesCmacKeyProto message, ByteString keyValue) {
        message.keyValue = keyValue;
    }

    public static void setParams(AesCmacKeyProto message, AesCmacParams params) {
        message.params = params;
    }

    public int getVersion() {
        return version;
    }

    public ByteString getKeyValue() {
        return keyValue;
    }

    public AesCmacParams getParams() {
        return params;
    }

    /**
     * Returns the message itself, not protobuf's serialized bytes.
     */
    public Object toByteString() {
        return this;
    }
}
