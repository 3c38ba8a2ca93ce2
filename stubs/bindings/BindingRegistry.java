// Stand-in for DataBindingUtil's static mapper holder.
package bindings;

import androidx.databinding.DataBinderMapperImpl;

public final class BindingRegistry {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
}
