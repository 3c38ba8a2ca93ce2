// Stands in for Tink's PrfMac over javax.crypto (the algorithm and its key).
package com.google.android.gms.internal.ads;

import javax.crypto.spec.SecretKeySpec;

public final class PrfHmacJce {
    public final String algorithm;
    public final SecretKeySpec key;

    public PrfHmacJce(String algorithm, SecretKeySpec key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
