/*
 * A cell reports by position; onItemChanged also passes the replacement item for that position.
 */
package gallery;

import com.galvator.tipcalculator.ui.gallery.GalleryItem;

/**
 * What a gallery cell reports: a check box toggled, a tap, or its item replaced.
 */
public interface GallerySelectionHandler {
    void onItemChecked(int position, boolean checked);

    void onItemClicked(int position);

    void onItemChanged(int position, GalleryItem item);
}
