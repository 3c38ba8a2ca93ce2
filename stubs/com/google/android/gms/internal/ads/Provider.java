// Stands in for Dagger's Provider inside the ads SDK (a marker for the component's providers).
package com.google.android.gms.internal.ads;

public interface Provider {
}
