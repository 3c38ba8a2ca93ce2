/*
 * Gives a pressed view visual feedback by scaling it to 95 percent on ACTION_DOWN and back to full
 * size when the touch ends; moves in between leave the scale as it is.
 */
package com.galvator.tipcalculator.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the toggle buttons (kind 1): shrinks the button while it is pressed and lets the
 * click through.
 */
public final class PressTouchListener implements View.OnTouchListener {
    public final int kind;

    public PressTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setScaleX(0.95f);
                view.setScaleY(0.95f);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled with UP so that a touch taken over by a parent, such as a scroll,
            // does not leave the view shrunk.
            case MotionEvent.ACTION_CANCEL:
                view.setScaleX(1f);
                view.setScaleY(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
