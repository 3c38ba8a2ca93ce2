// Stands in for the builder of Tink's KeyTemplate proto.
package com.google.android.gms.internal.ads;

public final class jb1 {
    public final kb1 K;

    public jb1(kb1 message) {
        this.K = message;
    }

    public void f(String typeUrl) {
        K.typeUrl = typeUrl;
    }

    public void g(Object value) {
        K.value = value;
    }

    public void e(Object outputPrefix) {
        K.outputPrefix = outputPrefix;
    }

    public Object b() {
        return K;
    }
}
