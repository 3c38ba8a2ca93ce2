// Stands in for Tink's KeyTemplate proto: type URL, value and output prefix.
package com.google.android.gms.internal.ads;

public final class KeyTemplateProto {
    public String typeUrl;
    public Object value;
    public Object outputPrefix;

    public static KeyTemplateProtoBuilder newBuilder() {
        return new KeyTemplateProtoBuilder(new KeyTemplateProto());
    }
}
