// Stands in for the ads SDK's AdLoader (no ad ever loads).
package com.google.android.gms.internal.ads;

public class AdLoader {
}
