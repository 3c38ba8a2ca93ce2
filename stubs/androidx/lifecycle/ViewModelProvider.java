// Stands in for androidx ViewModelProvider (its Factory).
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);

        default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            return create(modelClass);
        }
    }
}
