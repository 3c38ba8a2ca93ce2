// Stands in for androidx ViewModelProvider: one instance per owner and class, and its Factory.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.HashMap;

public class ViewModelProvider {
    final ViewModelStoreOwner owner;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    /** The owner's instance of the class, made with its no-argument constructor the first time. */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> modelClass) {
        HashMap<String, Object> store = owner.getViewModelStore();
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        Object model = store.get(key);
        if (model == null) {
            try {
                // Only a no-argument constructor is tried, so classes needing an Application or a
                // SavedStateHandle fail here, whereas androidx's default factories supply them.
                java.lang.reflect.Constructor<T> ctor = modelClass.getDeclaredConstructor();
                ctor.setAccessible(true);
                model = ctor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(key, model);
        }
        return (T) model;
    }

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);

        default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            return create(modelClass);
        }
    }
}
