// Stands in for Tink's KeySerializer function.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface KeySerializationFunction {
    ProtoKeySerialization serializeKey(com.galvator.libs.network.JsonObjectListener key) throws GeneralSecurityException;
}
