/*
 * Removes the toast layout from whatever ViewGroup holds it, then calls manager.hide(); hide runs
 * even when there was no layout to remove.
 */
package jobs;

import android.view.View;
import android.view.ViewGroup;

import app.dialog.ToastManager;

/**
 * kind 5: takes the toast layout off the screen and marks the toast hidden.
 */
public final class ToastHideRunnable implements Runnable {
    public final int kind;
    public final ToastManager manager;

    public ToastHideRunnable(int kind, ToastManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run() {
        View layout = (View) manager.layout;
        // Checking the layout and its parent makes the removal do nothing when the toast has no
        // layout or is already off screen.
        if (layout != null && layout.getParent() != null) ((ViewGroup) layout.getParent()).removeView(layout);
        manager.hide();
    }
}
