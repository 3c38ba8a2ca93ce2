// Stands in for androidx.startup AppInitializer: runs the initializer's create(Context) once.
package androidx.startup;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class AppInitializer {
    static AppInitializer instance;
    final Context context;
    final HashMap<Class<?>, Object> done = new HashMap<>();

    AppInitializer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AppInitializer getInstance(Context context) {
        if (instance == null) instance = new AppInitializer(context);
        return instance;
    }

    public synchronized Object initializeComponent(Class<?> component) {
        if (done.containsKey(component)) return done.get(component);
        try {
            // Unlike androidx.startup, the component's dependencies() are never initialized first
            // and cycles are not detected.
            Object initializer = component.getDeclaredConstructor().newInstance();
            Method create = component.getMethod("create", Context.class);
            Object result = create.invoke(initializer, context);
            done.put(component, result);
            return result;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot initialize " + component.getName(), e);
        }
    }
}
