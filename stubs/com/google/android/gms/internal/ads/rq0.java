// Stands in for a generated ads SDK provider over two providers and a value.
package com.google.android.gms.internal.ads;

public final class rq0 implements bj1 {
    public final bj1 first;
    public final bj1 second;
    public final Object third;

    public rq0(bj1 first, bj1 second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
