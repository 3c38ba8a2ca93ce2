// Stands in for Material's Snackbar: a short message at the bottom of the screen with one action;
// one shows at a time, and a short or long one goes by itself after its duration.
package messages;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MessageBar {
    private static final int LENGTH_INDEFINITE = -2;
    private static final int LENGTH_SHORT = -1;
    private static final int LENGTH_LONG = 0;
    static MessageBar showing;
    final int duration;
    public final Context context;
    public final View anchor;
    public final LinearLayout view;
    public final TextView messageView;
    public final TextView actionView;

    MessageBar(View anchor, String message, int duration) {
        this.anchor = anchor;
        this.duration = duration;
        this.context = anchor.getContext();
        view = new LinearLayout(context);
        view.setBackgroundColor(0xFF323232);
        messageView = new TextView(context);
        messageView.setTextColor(0xFFFFFFFF);
        messageView.setText(message);
        view.addView(messageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        actionView = new TextView(context);
        actionView.setVisibility(View.GONE);
        view.addView(actionView);
    }

    public static MessageBar make(View anchor, CharSequence message, int duration) {
        return new MessageBar(anchor, String.valueOf(message), duration);
    }

    public MessageBar setAction(CharSequence text, View.OnClickListener listener) {
        actionView.setText(text);
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public MessageBar setActionTextColor(int color) {
        actionView.setTextColor(color);
        return this;
    }

    /** Shows the bar over the anchor's root view in place of the one showing, until its duration ends. */
    public void show() {
        if (showing != null) {
            showing.dismiss();
        }
        showing = this;
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
        // Snackbar searches up from the anchor for a CoordinatorLayout or the content frame; this
        // stub adds to the root view, and only when that is a FrameLayout, otherwise showing
        // nothing.
        View root = anchor.getRootView();
        if (root instanceof FrameLayout) {
            ((FrameLayout) root).addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void dismiss() {
        if (showing == this) {
            showing = null;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
