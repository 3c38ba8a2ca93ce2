package binding;

import android.view.View;

import ui.binding.GalleryBinding;

/**
 * The data binding of layout/activity_gallery (its root view, tagged "layout/activity_gallery_0"):
 * the video list's GalleryBinding.
 */
public class ActivityGalleryBinding extends GalleryBinding {
    public ActivityGalleryBinding(View root) {
        super(root);
    }
}
