// Stands in for the ads SDK's signal handler (held by the collector).
package com.google.android.gms.internal.ads;

public class SignalHandler {
}
