// Stands in for Tink's Parameters (shaded in the ads SDK).
package com.google.android.gms.internal.ads;

public abstract class Parameters {
}
