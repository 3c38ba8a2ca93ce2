// Stand-in for ViewPager.OnPageChangeListener.
package androidx.viewpager.widget;

public interface OnPageChangeListener {
    void b(int position);

    void c(int position, float positionOffset);

    void a(int state);
}
