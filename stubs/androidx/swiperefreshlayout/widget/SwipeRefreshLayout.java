// Stands in for androidx SwipeRefreshLayout: a pull past the top of its list calls the refresh listener; a spinner shows the refreshing state.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    OnRefreshListener listener;
    boolean refreshing;
    final ProgressBar spinner;
    float downY;
    boolean pulling;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain ProgressBar that only appears or vanishes, unlike androidx's pull circle, which
        // follows the finger and animates.
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
        spinner.bringToFront();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    View target() {
        for (int k = 0; k < getChildCount(); k++) {
            if (getChildAt(k) != spinner) return getChildAt(k);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!isEnabled() || refreshing) return false;
        View target = target();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pulling = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && (target == null || !target.canScrollVertically(-1))
                && e.getY() - downY > 8 * getResources().getDisplayMetrics().density) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            return true;
        }
        if (action == MotionEvent.ACTION_UP && !refreshing
                && e.getY() - downY > 64 * getResources().getDisplayMetrics().density) {
            pulling = false;
            setRefreshing(true);
            if (listener != null) listener.onRefresh();
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) pulling = false;
        return true;
    }
}
