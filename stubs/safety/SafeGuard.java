// Stands in for the Facebook SDK's CrashShieldHandler under the name the Kotlin callers use (one switch-off set with CrashShield).
package safety;

public final class SafeGuard {
    public static boolean isDisabled(Object o) {
        return CrashShield.isDisabled(o);
    }

    public static void handle(Object o, Throwable e) {
        CrashShield.handleThrowable(o, e);
    }
}
