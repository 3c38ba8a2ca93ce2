// Stands in for the builder of Tink's KeyTemplate proto.
package com.google.android.gms.internal.ads;

public final class KeyTemplateProtoBuilder {
    public final KeyTemplateProto instance;

    public KeyTemplateProtoBuilder(KeyTemplateProto message) {
        this.instance = message;
    }

    public void setTypeUrl(String typeUrl) {
        instance.typeUrl = typeUrl;
    }

    public void setValue(Object value) {
        instance.value = value;
    }

    public void setOutputPrefixType(Object outputPrefix) {
        instance.outputPrefix = outputPrefix;
    }

    /**
     * Returns the live instance, so later setters still change it, unlike protobuf, whose built
     * messages stay unchanged.
     */
    public Object build() {
        return instance;
    }
}
