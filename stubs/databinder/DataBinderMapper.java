// Stands in for AndroidX's DataBinderMapper: finds the binding class of a data-binding layout's root view.
package databinder;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    public abstract List<DataBinderMapper> getDependencies();

    public abstract DataBinding getDataBinder(View view);
}
