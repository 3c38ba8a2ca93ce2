/*
 * Stores a kind and a target but overrides no callback, so ViewPager2.OnPageChangeCallback's empty
 * methods run for every page event.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page changes of a ViewPager2; kind 3 is the profile screen's tabs, which need nothing more when a
 * tab is selected than the pager already does.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
