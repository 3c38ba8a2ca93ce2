// Stands in for AndroidX's ViewDataBinding: a binding over the root view of its layout.
package databinder;

import android.view.View;

public abstract class DataBinding {
    public View root;

    protected DataBinding() {
    }

    public DataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
