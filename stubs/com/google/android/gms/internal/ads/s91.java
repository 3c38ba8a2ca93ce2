// Stands in for Tink's AesCmacKey proto: version, key value and params.
package com.google.android.gms.internal.ads;

public final class s91 {
    public int version;
    public fd1 keyValue;
    public w91 params;

    public static yd1 w() {
        return new yd1(new s91());
    }

    /** parseFrom: the serialized value of a stand-in key is the message itself. */
    public static s91 y(Object value, rd1 registry) throws le1 {
        if (value instanceof s91) {
            return (s91) value;
        }
        throw new le1("Protocol message contained an invalid tag.");
    }

    public static void C(s91 message, fd1 keyValue) {
        message.keyValue = keyValue;
    }

    public static void D(s91 message, w91 params) {
        message.params = params;
    }

    public int v() {
        return version;
    }

    public fd1 A() {
        return keyValue;
    }

    public w91 z() {
        return params;
    }

    /** toByteString */
    public Object c() {
        return this;
    }
}
