// Stands in for Tink's PrimitiveConstructor function (key to primitive).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface c81 {
    Object d_3(com.facebook.appevents.j_2 key) throws GeneralSecurityException;
}
