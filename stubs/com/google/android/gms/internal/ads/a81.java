// Stands in for Tink's parameters-to-template function.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface a81 {
    g81 e(d41 parameters) throws GeneralSecurityException;
}
