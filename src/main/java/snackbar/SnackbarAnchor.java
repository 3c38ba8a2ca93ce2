/*
 * Ties a message bar's life to a view: when the view detaches from its window, the bar is
 * dismissed and the anchor takes both of its listeners off the view.
 */
package snackbar;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Ties a message bar to a view: the bar goes when the view leaves the window.
 */
public final class SnackbarAnchor implements ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {
    public final CustomSnackbar snackbar;
    public final View view;

    public SnackbarAnchor(CustomSnackbar snackbar, View view) {
        this.snackbar = snackbar;
        this.view = view;
    }

    /**
     * Registered while the view is attached, but it does nothing on layout.
     */
    @Override
    public void onGlobalLayout() {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        v.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // The bar is dismissed first and then the listeners are removed, so a later reattach of
        // the view does not trigger this anchor again.
        snackbar.bar.dismiss();
        unregister();
    }

    public void unregister() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        view.removeOnAttachStateChangeListener(this);
        // The snackbar's anchor is cleared only if it is still this one, so a newer anchor set on
        // the same snackbar stays in place.
        if (snackbar.anchor == this) {
            snackbar.anchor = null;
        }
    }
}
