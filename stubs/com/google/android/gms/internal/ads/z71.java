// Stands in for Tink's serialization registry handle (shaded in the ads SDK).
package com.google.android.gms.internal.ads;

public final class z71 {
}
