// Stands in for androidx ViewPager2: shows the adapter's page for the current item.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterBase;
import androidx.recyclerview.widget.ViewHolderBase;

import java.util.ArrayList;

public class ViewPager2 extends FrameLayout {
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    /** The page callbacks. */
    public static final class Callbacks {
        public final ArrayList callbacks = new ArrayList();
    }

    public final Callbacks externalPageChangeCallbacks = new Callbacks();
    final RecyclerView pages;
    int current;
    boolean userInputEnabled = true;
    float downX;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pages.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                showCurrent();
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setAdapter(AdapterBase adapter) {
        current = 0;
        pages.setAdapter(adapter);
        showCurrent();
        if (adapter != null && adapter.getItemCount() > 0) selected();
    }

    public AdapterBase getAdapter() {
        return pages.getAdapter();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored: the page switches at once by hiding the others, and no
     * onPageScrolled or onPageScrollStateChanged calls are made, unlike androidx.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        AdapterBase adapter = pages.getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) return;
        int target = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (target == current) return;
        current = target;
        showCurrent();
        selected();
    }

    public int getCurrentItem() {
        return current;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        externalPageChangeCallbacks.callbacks.add(callback);
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    void showCurrent() {
        AdapterBase adapter = pages.getAdapter();
        for (int p = 0; adapter != null && p < adapter.getItemCount(); p++) {
            ViewHolderBase holder = pages.findViewHolderForAdapterPosition(p);
            if (holder == null) continue;
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp.width != LayoutParams.MATCH_PARENT || lp.height != LayoutParams.MATCH_PARENT) {
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            int visibility = p == current ? VISIBLE : GONE;
            if (holder.itemView.getVisibility() != visibility) holder.itemView.setVisibility(visibility);
        }
    }

    void selected() {
        for (Object callback : new ArrayList<Object>(externalPageChangeCallbacks.callbacks)) {
            ((OnPageChangeCallback) callback).onPageSelected(current);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downX = e.getX();
        // Intercepts only after a move of an eighth of the width, far more than the touch slop
        // androidx's RecyclerView uses.
        return userInputEnabled && e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - downX) > getWidth() / 8f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!userInputEnabled) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(e.getX() - downX) > getWidth() / 3f) {
            // A swipe past a third of the width jumps one page on release, with no drag that
            // follows the finger as in androidx.
            setCurrentItem(current + (e.getX() < downX ? 1 : -1));
        }
        return true;
    }
}
