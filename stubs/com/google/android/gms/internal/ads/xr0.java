// Stands in for a Tink key builder (shaded in the ads SDK): parameters, key bytes, id requirement.
package com.google.android.gms.internal.ads;

public final class xr0 {
    public final int kind;
    public Object parameters;
    public Object keyBytes;
    public Object idRequirement;

    public xr0(int kind, int unused) {
        this.kind = kind;
    }

    /** build */
    public com.galvator.libs.network.JsonObjectListener q() {
        return new Key(kind, parameters, keyBytes, idRequirement);
    }

    /** build */
    public com.galvator.libs.network.JsonObjectListener r() {
        return q();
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
