// Stands in for Tink's KeyParser function.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface g71 {
    com.galvator.libs.network.JsonObjectListener k(j81 serialization) throws GeneralSecurityException;
}
