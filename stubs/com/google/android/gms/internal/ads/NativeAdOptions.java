// Stands in for the ads SDK's native ad options.
package com.google.android.gms.internal.ads;

public class NativeAdOptions {
}
