/*
 * Switches the gallery dialog's top bar in and out of selection mode. Each callback casts activity
 * to GalleryFragment and then swaps the selection bar with the title bar, or updates the selection
 * title and upload label. activity must be a GalleryFragment whenever these methods run, or the
 * cast throws.
 */
package dispatch;

import android.view.View;
import android.widget.TextView;

import com.galvator.tipcalculator.R;

import gallery.GalleryFragment;
import gallery.SelectionListener;

/**
 * Screen callbacks; kind 23 shows the gallery dialog's selection bar (activity is the
 * GalleryFragment). DownloadToastTask reads activity as the photo viewer.
 */
public final class ActivityCallbacks implements SelectionListener {
    public final int kind;
    public final Object activity;

    public ActivityCallbacks(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /** Leaving selection mode: the title bar comes back in place of the selection bar. */
    @Override
    public void onSelectionModeChanged() {
        // The selection bar is made GONE here. onSelectionCleared only makes the title bar
        // INVISIBLE, so the title bar keeps its layout space there.
        GalleryFragment fragment = (GalleryFragment) activity;
        ((View) fragment.binding.selectionBar).setVisibility(View.GONE);
        ((View) fragment.binding.titleBar).setVisibility(View.VISIBLE);
        ((TextView) fragment.binding.selectionTitle).setText("");
    }

    /** Entering selection mode with nothing checked yet. */
    @Override
    public void onSelectionCleared() {
        // Clearing the title here means no stale count is left from an earlier selection.
        GalleryFragment fragment = (GalleryFragment) activity;
        ((View) fragment.binding.selectionBar).setVisibility(View.VISIBLE);
        ((View) fragment.binding.titleBar).setVisibility(View.INVISIBLE);
        ((TextView) fragment.binding.selectionTitle).setText("");
    }

    @Override
    public void onRangeChanged(int selectionStart, int selectionEnd) {
        // The title shows selectionEnd as a bare number, so a range ending at 3 shows "3".
        // selectionStart is never displayed.
        GalleryFragment fragment = (GalleryFragment) activity;
        ((TextView) fragment.binding.selectionTitle).setText(String.valueOf(selectionEnd));
        ((TextView) fragment.binding.uploadLabel).setText(R.string.upload_photos);
    }
}
