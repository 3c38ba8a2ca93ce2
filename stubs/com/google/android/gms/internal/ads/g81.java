// Stands in for Tink's KeyTemplate: wraps the template proto.
package com.google.android.gms.internal.ads;

public final class g81 {
    public final kb1 template;

    g81(kb1 template) {
        this.template = template;
    }

    public static g81 b(kb1 template) {
        return new g81(template);
    }
}
