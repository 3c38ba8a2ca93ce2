// Stands in for a protobuf message builder (shaded in the ads SDK): K is the message being built.
package com.google.android.gms.internal.ads;

public class yd1 {
    public Object K;

    public yd1(Object message) {
        this.K = message;
    }

    /** copyOnWrite */
    public void d() {
    }

    /** build */
    public Object b() {
        return K;
    }
}
