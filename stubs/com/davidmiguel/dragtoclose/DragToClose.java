// Stand-in for the DragToClose container: dragged down past a third of its height it closes and tells its drag listener.
package com.davidmiguel.dragtoclose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.ads.FullScreenContentCallback;

public class DragToClose extends FrameLayout {
    FullScreenContentCallback dragListener;
    float downY;
    boolean dragging;

    public DragToClose(Context context) {
        super(context);
    }

    public DragToClose(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragListener(FullScreenContentCallback listener) {
        dragListener = listener;
    }

    /** Closes the container: hides it and tells the listener (q, the closed callback). */
    public void closeDraggableContainer() {
        setVisibility(View.GONE);
        setTranslationY(0);
        if (dragListener != null) dragListener.onAdDismissedFullScreenContent();
    }

    /** Opens the container again at its place and tells the listener (s, the opened callback). */
    public void openDraggableContainer() {
        setTranslationY(0);
        setVisibility(View.VISIBLE);
        if (dragListener != null) dragListener.onAdShowedFullScreenContent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getRawY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1))) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationY(Math.max(0, ev.getRawY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (getTranslationY() > getHeight() / 3f) closeDraggableContainer();
                else setTranslationY(0);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
