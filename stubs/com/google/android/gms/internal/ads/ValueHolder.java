// Stands in for an ads SDK value holder.
package com.google.android.gms.internal.ads;

public class ValueHolder {
    public Object value;
}
