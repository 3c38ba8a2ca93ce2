// Stands in for androidx ViewModelProvider under a shrunk name (r = get): one instance per owner and class.
package android.support.v4.media.session;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashMap;

public class m_2 {
    final ViewModelStoreOwner owner;

    public m_2(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    /** get: the owner's instance of the class, made with its no-argument constructor the first time. */
    @SuppressWarnings("unchecked")
    public <T> T r(Class<T> modelClass) {
        HashMap<String, Object> store = owner.getViewModelStore();
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        Object model = store.get(key);
        if (model == null) {
            try {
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
}
