// Stands in for Tink's KeyTemplate: wraps the template proto.
package com.google.android.gms.internal.ads;

public final class KeyTemplate {
    public final kb1 template;

    KeyTemplate(kb1 template) {
        this.template = template;
    }

    public static KeyTemplate b(kb1 template) {
        return new KeyTemplate(template);
    }
}
