// Stand-in for ViewPager.OnPageChangeListener.
package androidx.viewpager.widget;

public interface OnPageChangeListener {
    void onPageSelected(int position);

    /**
     * Two arguments, unlike androidx's three.
     */
    void onPageScrolled(int position, float positionOffset);

    void onPageScrollStateChanged(int state);
}
