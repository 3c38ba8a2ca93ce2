/*
 * Shows the toast manager's layout at the bottom of the activity content and schedules its hide.
 * Repeated shows restart the timer, so the toast hides SHOW_MILLIS after the latest show.
 */
package tasks;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.dialog.ToastManager;

import com.galvator.libs.AppUtils;

import jobs.ToastHideRunnable;

/**
 * kind 13: shows the toast layout at the bottom of the activity's content and hides it again
 * after a short while.
 */
public final class ToastShowRunnable implements Runnable {
    /**
     * How long the toast stays up, in milliseconds.
     */
    public static final long SHOW_MILLIS = 2500;

    public final ToastManager manager;
    public final int kind;
    public final RelativeLayout layout;

    public ToastShowRunnable(ToastManager manager, int kind, RelativeLayout layout) {
        this.manager = manager;
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public void run() {
        // A view that already has a parent cannot be added again, so the layout is attached only
        // the first time. manager.context must be an Activity.
        if (layout.getParent() == null) {
            ViewGroup content = ((Activity) manager.context).findViewById(android.R.id.content);
            content.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        layout.setVisibility(View.VISIBLE);
        manager.showing = true;
        // The pending hide is cancelled so the timer restarts. For example, shows at 0 ms and 1000
        // ms hide at 3500 ms, not 2500 ms.
        if (manager.hideRunnable != null) AppUtils.getMainHandler().removeCallbacks((Runnable) manager.hideRunnable);
        // Posted on the main handler, so the hide runs on the UI thread.
        manager.hideRunnable = new ToastHideRunnable(5, manager);
        AppUtils.getMainHandler().postDelayed((Runnable) manager.hideRunnable, SHOW_MILLIS);
    }
}
