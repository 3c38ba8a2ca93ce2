/*
 * Shows or hides the chat screen's statusText and sets its text from a string resource, even when
 * hiding. It touches views, so it must run on the main thread.
 */
package app.chat;

import android.view.View;

import com.galvator.tipcalculator.ui.inbox.ChatActivity;

public final class ChatStatusRunnable implements Runnable {
    public final ChatActivity activity;
    public final boolean visible;
    public final int textRes;

    public ChatStatusRunnable(ChatActivity activity, boolean visible, int resourceId) {
        this.activity = activity;
        this.visible = visible;
        this.textRes = resourceId;
    }

    @Override
    public void run() {
        activity.binding.statusText.setVisibility(visible ? View.VISIBLE : View.GONE);
        activity.binding.statusText.setText(textRes);
    }
}
