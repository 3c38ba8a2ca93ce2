// Stands in for Tink's KeyTemplate proto: type URL, value and output prefix.
package com.google.android.gms.internal.ads;

public final class kb1 {
    public String typeUrl;
    public Object value;
    public Object outputPrefix;

    public static jb1 newBuilder() {
        return new jb1(new kb1());
    }
}
