// Stands in for androidx ViewModelStoreOwner under its shrunk name: the owner keeps its view models by class name.
package androidx.lifecycle;

import java.util.HashMap;

public interface a1_2 {
    HashMap<String, Object> getViewModelStore();
}
