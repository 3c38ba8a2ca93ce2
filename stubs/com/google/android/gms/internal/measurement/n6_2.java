// Stands in for protobuf's Utf8 processor holder (a = the shared processor).
package com.google.android.gms.internal.measurement;

import net.rentarex.CardFieldValidator;

public final class n6_2 {
    public static final CardFieldValidator a = new CardFieldValidator();
}
