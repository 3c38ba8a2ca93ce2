// Stands in for a Tink key builder (shaded in the ads SDK): parameters, key bytes, id requirement.
package com.google.android.gms.internal.ads;

public final class KeyBuilder {
    public final int kind;
    public Object parameters;
    public Object keyBytes;
    public Object idRequirement;

    public KeyBuilder(int kind, int unused) {
        this.kind = kind;
    }

    public com.galvator.libs.network.JsonObjectListener build() {
        return new Key(kind, parameters, keyBytes, idRequirement);
    }

    /** The built key. */
    public static final class Key extends com.galvator.libs.network.JsonObjectListener {
        public final int type;
        public final Object parameters;
        public final Object keyBytes;
        public final Object idRequirement;

        Key(int type, Object parameters, Object keyBytes, Object idRequirement) {
            this.type = type;
            this.parameters = parameters;
            this.keyBytes = keyBytes;
            this.idRequirement = idRequirement;
        }
    }
}
