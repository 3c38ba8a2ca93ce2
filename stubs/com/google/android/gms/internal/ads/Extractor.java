// Stands in for Media3's Extractor (shaded in the ads SDK).
package com.google.android.gms.internal.ads;

public interface Extractor {
}
