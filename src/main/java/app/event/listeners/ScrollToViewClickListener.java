/*
 * Scrolls the event screen's scroll view to one view from a shared array when clicked. index must
 * lie within that array.
 */
package app.event.listeners;

import android.os.Build;
import android.view.View;

import com.galvator.tipcalculator.ui.event.EventActivity;

public final class ScrollToViewClickListener implements View.OnClickListener {
    public final EventActivity activity;
    public final View[] views;
    public final int index;

    public ScrollToViewClickListener(EventActivity activity, View[] views, int index) {
        this.activity = activity;
        this.views = views;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // On API 29 and later, scrollToDescendant works out the position itself. Older versions
        // scroll to getTop, which is measured from the view's parent, so the position only lines
        // up for direct children of the scroll content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.binding.scrollView.scrollToDescendant(views[index]);
        } else {
            View desc = views[index];
            float y = desc.getTop();
            activity.binding.scrollView.scrollTo(0, (int) y);
        }
    }
}
