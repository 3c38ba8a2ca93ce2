// Stands in for an ads SDK callback handed to y70.l.
package com.google.android.gms.internal.ads;

public interface q30 {
}
