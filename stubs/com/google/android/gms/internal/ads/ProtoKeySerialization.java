// Stands in for Tink's ProtoKeySerialization: type URL, serialized value, key material type, output prefix and id requirement.
package com.google.android.gms.internal.ads;

public final class ProtoKeySerialization extends Serialization {
    public final String a;
    public final Object c;
    public final int d;
    public final Object e;
    public final Object f;

    public ProtoKeySerialization(String typeUrl, Object value, int keyMaterialType, Object outputPrefix, Object idRequirement) {
        this.a = typeUrl;
        this.c = value;
        this.d = keyMaterialType;
        this.e = outputPrefix;
        this.f = idRequirement;
    }

    /** create */
    public static ProtoKeySerialization a(String typeUrl, Object value, int keyMaterialType, Object outputPrefix, Object idRequirement) {
        return new ProtoKeySerialization(typeUrl, value, keyMaterialType, outputPrefix, idRequirement);
    }
}
