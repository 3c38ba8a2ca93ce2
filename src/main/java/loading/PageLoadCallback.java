/*
 * Delivers the page index together with its bitmap, so the two can be matched.
 */
package loading;

import android.graphics.Bitmap;

/**
 * Receives the bitmap of a loaded pager page.
 */
public interface PageLoadCallback {
    void onPageLoaded(int position, Bitmap bitmap);
}
