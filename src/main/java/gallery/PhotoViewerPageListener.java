/*
 * Keeps the photo viewer's position label in step with the pager by writing "current/total"
 * whenever a page is selected; scroll callbacks are ignored.
 */
package gallery;

import android.widget.TextView;

import com.galvator.tipcalculator.ui.gallery.PhotoViewerActivity;

/** Updates the "1/N" page indicator when a page is selected. */
public final class PhotoViewerPageListener implements androidx.viewpager.widget.OnPageChangeListener {

    public final PhotoViewerActivity activity;

    public PhotoViewerPageListener(PhotoViewerActivity activity) {
        this.activity = activity;
    }

    /**
     * The position is zero-based, so position 2 of 5 items shows "3/5". The total is read from
     * activity.items at each selection.
     */
    @Override
    public final void onPageSelected(int position) {
        ((TextView) activity.binding.quinary).setText(
                String.format(
                        "%d/%d", Integer.valueOf(position + 1), Integer.valueOf(activity.items.size())));
    }

    /**
     * Scrolling and state changes leave the label untouched.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset) {}

    @Override
    public final void onPageScrollStateChanged(int state) {}
}
