// Stands in for Tink's PrimitiveConstructor function (key to primitive).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface PrimitiveConstructionFunction {
    Object constructPrimitive(com.galvator.libs.network.JsonObjectListener key) throws GeneralSecurityException;
}
