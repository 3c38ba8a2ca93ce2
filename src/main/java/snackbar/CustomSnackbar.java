package snackbar;

import android.view.View;

/**
 * A message bar with one action, kept above the view it is anchored to. Subclasses show it.
 */
public abstract class CustomSnackbar {
    public int duration;
    public SnackbarAnchor anchor;
    public String actionText;
    public View.OnClickListener action;
    public int actionTextColor;

    public CustomSnackbar setAction(String text, View.OnClickListener listener) {
        this.actionText = text;
        this.action = listener;
        return this;
    }

    public CustomSnackbar setActionTextColor(int color) {
        this.actionTextColor = color;
        return this;
    }

    public abstract void show();
}
