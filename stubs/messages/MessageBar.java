// Stands in for Material's Snackbar: a short message at the bottom of the screen with one action.
package messages;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MessageBar {
    public final Context context;
    public final View anchor;
    public final LinearLayout view;
    public final TextView messageView;
    public final TextView actionView;

    MessageBar(View anchor, String message) {
        this.anchor = anchor;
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
        return new MessageBar(anchor, String.valueOf(message));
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

    /** Shows the bar over the anchor's root view. */
    public void show() {
        View root = anchor.getRootView();
        if (root instanceof FrameLayout) {
            ((FrameLayout) root).addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void j() {
        show();
    }

    public void dismiss() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
