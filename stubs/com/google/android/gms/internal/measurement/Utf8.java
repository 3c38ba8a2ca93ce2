// Stands in for protobuf's Utf8 processor holder (processor = the shared processor).
package com.google.android.gms.internal.measurement;

import net.rentarex.CardFieldValidator;

public final class Utf8 {
    public static final CardFieldValidator processor = new CardFieldValidator();
}
