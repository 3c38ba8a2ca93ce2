/*
 * Cycles a TextView through texts on the main looper, posting itself every DELAY milliseconds;
 * start resets the cycle and stop cancels the pending post.
 */
package anim;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Shows the header hints in turn: each hint for a few seconds, once round, ending on the first.
 */
public final class HintAnimator implements Runnable {
    public static final long DELAY = 8000L;
    public String[] texts;
    public TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index;

    public final void start() {
        // Removing any pending run first keeps a restart from leaving two cycles posting.
        stop();
        index = 0;
        run();
    }

    public final void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        if (textView == null || texts == null || texts.length == 0) {
            return;
        }
        textView.setText(texts[index % texts.length]);
        index++;
        // With three texts it shows indices 0, 1 and 2, then 3 % 3 = 0; index becomes 4, which is
        // more than 3, so posting stops on the first hint.
        if (index <= texts.length) {
            handler.postDelayed(this, DELAY);
        }
    }
}
