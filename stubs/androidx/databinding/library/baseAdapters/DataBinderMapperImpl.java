// Stands in for the data-binding base adapters' mapper (it maps no layouts).
package androidx.databinding.library.baseAdapters;

import android.view.View;

import databinder.DataBinderMapper;
import databinder.DataBinding;

import java.util.Collections;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public DataBinding getDataBinder(View view) {
        return null;
    }
}
