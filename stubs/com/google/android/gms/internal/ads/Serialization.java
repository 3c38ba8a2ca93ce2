// Stands in for Tink's Serialization (shaded in the ads SDK).
package com.google.android.gms.internal.ads;

public abstract class Serialization {
}
