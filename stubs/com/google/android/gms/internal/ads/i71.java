// Stands in for Tink's KeySerializer function.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface i71 {
    f81 d(com.facebook.appevents.j_2 key) throws GeneralSecurityException;
}
