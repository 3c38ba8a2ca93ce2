// Stands in for Tink's KeyTemplate: wraps the template proto.
package com.google.android.gms.internal.ads;

public final class KeyTemplate {
    public final KeyTemplateProto template;

    KeyTemplate(KeyTemplateProto template) {
        this.template = template;
    }

    public static KeyTemplate create(KeyTemplateProto template) {
        return new KeyTemplate(template);
    }
}
