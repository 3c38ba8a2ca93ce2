/*
 * Receives the rows of a chat history request and hands non-empty data to a ChatRowsTask on
 * FrameworkApplication.threadExecutor, so the rows are handled off the caller's thread. The mode
 * chosen at construction sets the ChatRowsTask mode (0 gives 19, 1 gives 20, any other gives 21)
 * and the status text shown in onStart. onStart marks the activity busy, and this class never
 * clears that flag. Every path that does not start a ChatRowsTask (empty data, a scheduling
 * exception, onError) calls the optional callback's retry instead.
 */
package app.chat;

import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;

import org.json.JSONArray;

import app.callbacks.ActionCallback;

import app.requests.ListListenerBase;

public final class ChatHistoryCallback extends ListListenerBase {

    public final ActionCallback callback;
    public final ChatActivity activity;
    public final int mode;

    public ChatHistoryCallback(ChatActivity activity, ActionCallback callback, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int responseCode, int requestCode, JSONArray data) {

        switch (mode) {

            case 1:
                try {
                    if (data != null && data.length() > 0) {
                        FrameworkApplication.threadExecutor.execute(
                                new ChatRowsTask(this, data, callback, 20)
                        );
                    } else if (callback != null) {
                        callback.retry();
                    }
                } catch (Exception ignored) {
                    // The catch makes retry run even when the task could not be started, for
                    // example if execute throws.
                    ignored.printStackTrace();
                    if (callback != null) callback.retry();
                }
                break;

            default:
                try {
                    if (data != null && data.length() > 0) {
                        FrameworkApplication.threadExecutor.execute(
                                new ChatRowsTask(this, data, callback, 21)
                        );
                    } else {
                        // Only the default mode treats an empty reply as an empty conversation and
                        // drops the adapter's current messages before retrying; modes 0 and 1 keep
                        // them.
                        activity.adapter.messages.clear();
                        if (callback != null) callback.retry();
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                    if (callback != null) callback.retry();
                }
                break;

            case 0:
                try {
                    if (data != null && data.length() > 0) {
                        FrameworkApplication.threadExecutor.execute(
                                new ChatRowsTask(this, data, callback, 19)
                        );
                    } else if (callback != null) {
                        callback.retry();
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                    if (callback != null) callback.retry();
                }
                break;
        }
    }

    @Override
    public void onError(String message) {

        // Both branches act the same: the error message is ignored and the callback, if any, is
        // told to retry.
        switch (mode) {
            case 1:
                if (callback != null) {
                    callback.retry();
                }
                break;
            default:
                if (callback != null) {
                    callback.retry();
                }
                break;
        }
    }

    @Override
    public void onStart() {

        switch (mode) {
            case 1:
                // While busy is set, ChatClickListener refuses to send and only shows a status
                // line.
                activity.busy = true;
                activity.postStatusUpdate(R.string.checking_history, true);
                break;
            default:
                activity.busy = true;
                activity.postStatusUpdate(R.string.checking_for_new_messages, true);
                break;

        }

    }
}
