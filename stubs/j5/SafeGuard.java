// Stands in for the Facebook SDK CrashShieldHandler under this name (one switch-off set with safety.CrashShield).
package j5;

import safety.CrashShield;

public final class SafeGuard {
    public static boolean isDisabled(Object target) {
        return CrashShield.isDisabled(target);
    }

    public static void handle(Object target, Throwable error) {
        CrashShield.handleThrowable(target, error);
    }
}
