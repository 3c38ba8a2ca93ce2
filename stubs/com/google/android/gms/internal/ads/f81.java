// Stands in for Tink's ProtoKeySerialization: type URL, serialized value, key material type, output prefix and id requirement.
package com.google.android.gms.internal.ads;

public final class f81 extends j81 {
    public final String a;
    public final Object c;
    public final int d;
    public final Object e;
    public final Object f;

    public f81(String typeUrl, Object value, int keyMaterialType, Object outputPrefix, Object idRequirement) {
        this.a = typeUrl;
        this.c = value;
        this.d = keyMaterialType;
        this.e = outputPrefix;
        this.f = idRequirement;
    }

    /** create */
    public static f81 a(String typeUrl, Object value, int keyMaterialType, Object outputPrefix, Object idRequirement) {
        return new f81(typeUrl, value, keyMaterialType, outputPrefix, idRequirement);
    }
}
