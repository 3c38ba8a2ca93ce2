// Stands in for a generated ads SDK provider over two providers and a value.
package com.google.android.gms.internal.ads;

public final class rq0 implements Provider {
    public final Provider first;
    public final Provider second;
    public final Object third;

    public rq0(Provider first, Provider second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
