// Stands in for Tink's KeyParser function.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface g71 {
    com.facebook.appevents.j_2 k(j81 serialization) throws GeneralSecurityException;
}
