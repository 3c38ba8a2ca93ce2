// Stands in for the GMS measurement hook told about app intents (no analytics service here: it keeps nothing).
package com.google.android.gms.internal.measurement;

import android.content.Intent;

public final class MeasurementIntentHook {
    public static void onIntent(Intent intent) {
    }
}
