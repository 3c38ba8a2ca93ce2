// Stands in for Tink's AesCmacKey proto: version, key value and params.
package com.google.android.gms.internal.ads;

public final class s91 {
    public int version;
    public ByteString keyValue;
    public AesCmacParams params;

    public static MessageBuilder w() {
        return new MessageBuilder(new s91());
    }

    /** parseFrom: the serialized value of a stand-in key is the message itself. */
    public static s91 y(Object value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        if (value instanceof s91) {
            return (s91) value;
        }
        throw new InvalidProtocolBufferException("Protocol message contained an invalid tag.");
    }

    public static void C(s91 message, ByteString keyValue) {
        message.keyValue = keyValue;
    }

    public static void D(s91 message, AesCmacParams params) {
        message.params = params;
    }

    public int v() {
        return version;
    }

    public ByteString A() {
        return keyValue;
    }

    public AesCmacParams z() {
        return params;
    }

    /** toByteString */
    public Object c() {
        return this;
    }
}
