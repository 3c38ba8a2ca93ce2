// Stands in for the ads SDK's basic signal source.
package com.google.android.gms.internal.ads;

public class BasicSignalSource extends SignalSource {
}
