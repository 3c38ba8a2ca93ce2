// Stands in for Play Billing's shaded protobuf Utf8 processor instance.
package com.google.android.gms.internal.play_billing;

import app.compat.ServiceHelper;

public final class u1_2 {
    public static final ServiceHelper a = ServiceHelper.instanceOne;
}
