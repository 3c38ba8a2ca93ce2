// Stands in for the Facebook SDK's CrashShieldHandler: an object whose code has thrown is switched off from then on.
package safety;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShield {
    static final Set<Object> disabled = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isDisabled(Object o) {
        return disabled.contains(o);
    }

    public static void handleThrowable(Object o, Throwable e) {
        disabled.add(o);
    }
}
