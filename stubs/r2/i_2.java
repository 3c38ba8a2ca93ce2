// Stand-in for androidx.viewpager ViewPager (obfuscated r2.i_2): holds the adapter and current page.
package r2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

public class i_2 extends FrameLayout {
    public List<f_2> C0;
    public boolean g0_3;
    private a_2 adapter;
    private int currentItem;

    public i_2(Context context) {
        super(context);
    }

    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        currentItem = 0;
    }

    public a_2 getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        u(item, 0, true, false);
    }

    /** setCurrentItemInternal: clamps to the adapter's range and tells the listeners. */
    public void u(int item, int velocity, boolean smoothScroll, boolean always) {
        if (adapter == null || adapter.a() <= 0) return;
        int target = Math.max(0, Math.min(item, adapter.a() - 1));
        if (target == currentItem && !always) return;
        currentItem = target;
        if (C0 != null) {
            for (f_2 listener : C0) {
                listener.b(target);
            }
        }
    }
}
