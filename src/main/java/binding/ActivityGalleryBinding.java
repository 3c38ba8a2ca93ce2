package binding;

import android.view.View;

import databinder.DataBinding;

/**
 * The data binding of layout/activity_gallery (its root view, tagged "layout/activity_gallery_0").
 */
public class ActivityGalleryBinding extends DataBinding {
    public ActivityGalleryBinding(View root) {
        super(root);
    }
}
