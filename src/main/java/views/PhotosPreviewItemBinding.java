/*
 * Looks up a preview item's photo and label once under a root view, so a holder can keep the
 * references instead of searching each time.
 */
package views;

import android.view.View;

import com.galvator.tipcalculator.R;

/**
 * View binding of photos_preview_item: the photo and the "more photos" label.
 */
public final class PhotosPreviewItemBinding {
    public final View root;
    public final Object image;
    public final Object label;

    private PhotosPreviewItemBinding(View root, Object image, Object label) {
        this.root = root;
        this.image = image;
        this.label = label;
    }

    public static PhotosPreviewItemBinding bind(View root) {
        // findViewById returns null for an id missing from the layout, so image or label can be
        // null.
        return new PhotosPreviewItemBinding(root, root.findViewById(R.id.image), root.findViewById(R.id.label));
    }
}
