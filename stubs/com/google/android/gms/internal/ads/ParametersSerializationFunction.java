// Stands in for Tink's parameters-to-template function.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface ParametersSerializationFunction {
    KeyTemplate serializeParameters(Parameters parameters) throws GeneralSecurityException;
}
