// Stand-in for androidx.viewpager ViewPager: holds the adapter and current page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

public class ViewPager extends FrameLayout {
    public List<OnPageChangeListener> onPageChangeListeners;
    public boolean populatePending;
    private PagerAdapter adapter;
    private int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, 0, true, false);
    }

    /** Clamps to the adapter's range and tells the listeners. */
    public void setCurrentItemInternal(int item, int velocity, boolean smoothScroll, boolean always) {
        if (adapter == null || adapter.getCount() <= 0) return;
        int target = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (target == currentItem && !always) return;
        // Only the index changes: no page views are added, scrolled or laid out, and
        // onPageScrolled and onPageScrollStateChanged are never called, unlike androidx.
        currentItem = target;
        if (onPageChangeListeners != null) {
            for (OnPageChangeListener listener : onPageChangeListeners) {
                listener.onPageSelected(target);
            }
        }
    }
}
