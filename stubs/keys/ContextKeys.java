// Stand-in for kotlinx.coroutines CoroutineExceptionHandler.Key (the handler's context key).
package keys;

import app.coroutines.context.Key;

public final class ContextKeys {
    public static final Key EXCEPTION_HANDLER = new Key() {
    };
}
