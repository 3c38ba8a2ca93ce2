// Stands in for AndroidX ActivityRecreator's reflective handles (none are looked up here, so recreation is always a plain recreate).
package recreate;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateReflection {
    public static final Method requestRelaunchMethod = null;
    public static final Method stopMethod = null;
    public static final Method legacyStopMethod = null;
    public static final Field tokenField = null;
    public static final Field activityThreadField = null;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
