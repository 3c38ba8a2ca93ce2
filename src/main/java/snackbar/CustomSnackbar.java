/*
 * Wraps a MessageBar so the action setters can be chained. anchor holds the SnackbarAnchor that
 * dismisses the bar when its view leaves the window.
 */
package snackbar;

import android.view.View;

import messages.MessageBar;

/**
 * A message bar with one action that is kept with the view it is anchored to.
 */
public final class CustomSnackbar {
    public final MessageBar bar;
    public int duration;
    public SnackbarAnchor anchor;

    public CustomSnackbar(MessageBar bar) {
        this.bar = bar;
    }

    /**
     * Each setter hands its value to the bar and returns this, so calls chain before show().
     */
    public CustomSnackbar setAction(String text, View.OnClickListener listener) {
        bar.setAction(text, listener);
        return this;
    }

    public CustomSnackbar setActionTextColor(int color) {
        bar.setActionTextColor(color);
        return this;
    }

    public void show() {
        bar.show();
    }
}
