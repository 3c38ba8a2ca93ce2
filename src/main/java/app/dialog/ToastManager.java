package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;

import java.lang.ref.WeakReference;

import jobs.ToastHideRunnable;
import tasks.ToastShowRunnable;

/**
 * One shared instance for the latest activity. getInstance replaces it when a different activity
 * asks, so the held layout belongs to the caller's activity.
 */
public final class ToastManager {
    // Held weakly, so a destroyed activity and its views are not kept once its toast is gone.
    public static WeakReference<ToastManager> instance;
    public final Object context;
    public Object hideRunnable;
    public Object layout;
    public boolean showing;
    public TextView messageView;
    public int state;

    public ToastManager() {
        this.showing = false;
        this.state = 0;
        this.hideRunnable = new ToastHideRunnable(5, this);
        this.context = AppUtils.getMainHandler();
        this.layout = new String[0];
    }

    /**
     * Matching is by activity object, so a recreated activity of the same class gets a manager of
     * its own.
     */
    public static ToastManager getInstance(Context activity) {
        ToastManager current = instance == null ? null : instance.get();
        if (current == null || (current != null &&
                current.context != activity)) {
            instance = new WeakReference<>(current = new ToastManager(activity));
        } else if (current.context == activity) {
            return current;
        } else {
            instance = new WeakReference<>(current = new ToastManager(activity));
        }
        return current;
    }

    /**
     * The text is set on the calling thread. Only the layout step is posted to the activity's UI
     * thread.
     */
    public final void showMessage(String string) {
        this.messageView.setText(string);
        AppUtils.setHtmlText(this.messageView, string);
        RelativeLayout toastLayout = (RelativeLayout) this.layout;
        ((Activity) this.context).runOnUiThread(new ToastShowRunnable(this, 13, toastLayout));
    }

    public final void hide() {
        this.showing = false;
        Handler handler = AppUtils.getMainHandler();
        handler.removeCallbacks((Runnable) this.hideRunnable);
        handler.removeCallbacks((Runnable) null);
        handler.sendEmptyMessage(0);
    }

    /**
     * Inflates lo_toast with no parent and keeps its txtExitBody view. showMessage needs both, so
     * it can only use a manager built here.
     */
    public ToastManager(Context activity) {
        this.layout = null;
        this.state = 0;
        this.showing = false;
        this.context = activity;
        View view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.lo_toast, null);
        this.layout = view;
        this.messageView = (TextView) view.findViewById(R.id.txtExitBody);
    }
}
