// Stands in for the ads SDK's parent Dagger component: the providers a child component reads.
package com.google.android.gms.internal.ads;

public class yx {
    public bj1 j0;
    public Object k0;
    public bj1 h;
    public yi1 z;
    public qx e;
    public bj1 E;
}
