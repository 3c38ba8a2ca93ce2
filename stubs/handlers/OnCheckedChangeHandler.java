// Stand-in for kotlinx.coroutines CoroutineExceptionHandler.
package handlers;

import app.coroutines.context.ContextNode;

import java.lang.reflect.InvocationTargetException;

public interface OnCheckedChangeHandler {
    void handleUncaught(ContextNode context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}
