// Stands in for an ads SDK value holder.
package com.google.android.gms.internal.ads;

public class la_2 {
    public Object a;
}
