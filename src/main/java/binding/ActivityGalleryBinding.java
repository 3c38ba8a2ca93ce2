/*
 * Binds the gallery layout's root and its video list.
 */
package binding;

import android.view.View;

import com.galvator.tipcalculator.R;

import ui.binding.GalleryBinding;

/**
 * The data binding of layout/activity_gallery (its root view, tagged "layout/activity_gallery_0"):
 * the video list's GalleryBinding, with playerList bound.
 */
public class ActivityGalleryBinding extends GalleryBinding {
    public ActivityGalleryBinding(View root) {
        this.root = root;
        // playerList and recyclerView both point at the same view, the one with the id playerList.
        playerList = recyclerView = root.findViewById(R.id.playerList);
    }
}
