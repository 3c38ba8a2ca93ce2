// Stands in for the ads SDK's detail signal source.
package com.google.android.gms.internal.ads;

public class DetailSignalSource extends SignalSource {
}
