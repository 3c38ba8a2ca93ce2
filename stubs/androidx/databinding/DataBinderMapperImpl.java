// Stands in for the generated androidx data-binding mapper: asks the app's mapper and its dependencies.
package androidx.databinding;

import android.view.View;

import databinder.DataBinderMapper;

public class DataBinderMapperImpl {
    final DataBinderMapper app = new com.galvator.tipcalculator.DataBinderMapperImpl();

    public Object getDataBinder(View view) {
        Object binding = app.getDataBinder(view);
        if (binding != null) return binding;
        for (DataBinderMapper mapper : app.getDependencies()) {
            binding = mapper.getDataBinder(view);
            if (binding != null) return binding;
        }
        return null;
    }
}
