// Stands in for the Facebook SDK CrashShieldHandler (one switch-off set with safety.CrashShield).
package com.facebook.internal.instrument.crashshield;

import safety.CrashShield;

public final class CrashShieldHandler {
    public static boolean isDisabled(Object target) {
        return CrashShield.isDisabled(target);
    }

    public static void handle(Object target, Throwable error) {
        CrashShield.handleThrowable(target, error);
    }
}
