/*
 * Callbacks for changes to the gallery's items; GalleryAdapter.deleteSelected reports the
 * remaining item count through onCountChanged.
 */
package gallery;

import com.galvator.tipcalculator.ui.gallery.GalleryItem;

public interface GalleryListener {
    void onItemRemoved(int pos);
    void onItemChecked(int pos, boolean isChecked);
    void onItemChanged(int pos, GalleryItem item);
    void onCountChanged(int count);
}
