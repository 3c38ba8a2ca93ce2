// Stands in for Tink's KeyParser function.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface KeyParsingFunction {
    com.galvator.libs.network.JsonObjectListener parseKey(Serialization serialization) throws GeneralSecurityException;
}
