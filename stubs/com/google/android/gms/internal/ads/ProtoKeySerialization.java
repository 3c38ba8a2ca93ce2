// Stands in for Tink's ProtoKeySerialization: type URL, serialized value, key material type, output prefix and id requirement.
package com.google.android.gms.internal.ads;

public final class ProtoKeySerialization extends Serialization {
    public final String typeUrl;
    public final Object value;
    public final int keyMaterialType;
    public final Object outputPrefixType;
    public final Object idRequirement;

    public ProtoKeySerialization(String typeUrl, Object value, int keyMaterialType, Object outputPrefix, Object idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefixType = outputPrefix;
        this.idRequirement = idRequirement;
    }

    /**
     * Nothing is checked here; Tink's create throws GeneralSecurityException when idRequirement
     * does not fit the output prefix type.
     */
    public static ProtoKeySerialization create(String typeUrl, Object value, int keyMaterialType, Object outputPrefix, Object idRequirement) {
        return new ProtoKeySerialization(typeUrl, value, keyMaterialType, outputPrefix, idRequirement);
    }
}
