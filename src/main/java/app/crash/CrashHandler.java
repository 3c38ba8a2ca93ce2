package app.crash;

import android.os.Build;

import app.coroutines.context.AbstractElement;
import app.coroutines.context.ContextNode;

import handlers.OnCheckedChangeHandler;

import keys.ContextKeys;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Exception handler that forwards exceptions to the platform's uncaught exception pre-handler
 * on Android 8.x, looked up reflectively through {@code Thread.getUncaughtExceptionPreHandler}.
 */
public final class CrashHandler extends AbstractElement implements OnCheckedChangeHandler {

    // Holds this until the lookup ran, then the found method or null
    private volatile Object _preHandler = this;

    public CrashHandler() {
        super(ContextKeys.EXCEPTION_HANDLER);
    }

    @Override
    public void handleUncaught(ContextNode context, Throwable exception) throws IllegalAccessException, InvocationTargetException {

        // This only acts on API 26 and 27. On every other level the exception is silently dropped.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.P
        ) { // Android 8.X
            Object cached = this._preHandler;
            Method preHandler;
            // A cached null skips reflection on later calls, so a failed lookup is never retried.
            if (cached != this) {
                preHandler = (Method) cached;
            } else {
                // Look up the pre-handler getter once and cache the result
                try {
                    Method method = Thread.class
                        .getDeclaredMethod("getUncaughtExceptionPreHandler");

                    // The method must be public and static, because invoke(null) passes no
                    // receiver.
                    boolean isAccessible = Modifier.isPublic(method.getModifiers())
                        && Modifier.isStatic(method.getModifiers());

                    preHandler = isAccessible ? method : null;
                } catch (Throwable ignored) {
                    preHandler = null;
                }
                // A race can do the lookup twice, but both threads store the same result.
                this._preHandler = preHandler;
            }

            Thread.UncaughtExceptionHandler handler = null;
            // Exceptions thrown by the invoked method propagate to the caller, as the throws
            // clause declares.
            Object methodOutput = preHandler != null
                ? preHandler.invoke(null)
                : null;

            // instanceof also rejects a null result, so no handler is called.
            if (methodOutput instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) methodOutput;
            }

            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
