// Stands in for an ads SDK provider type.
package com.google.android.gms.internal.ads;

public class qx implements Provider {
}
