/*
 * Shows a one-to-one chat screen. The static start and buildArguments pack the other user's number
 * as a JSON ChatUserObject into a Bundle. onCreate inflates the layout, checks each required view,
 * and restores chatUser and an optional prefilled message from the extras. onStart runs its setup
 * once per instance, guarded by started, wiring the adapter, listeners and the first
 * "fetchRecently" request. Polling follows the lifecycle: onResume calls startRefreshing, which
 * schedules refreshTask on the main-thread handler, and onPause, onStop and onDestroy cancel it.
 */
package com.galvator.tipcalculator.ui.inbox;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import listeners.AdapterChangeObserver;
import scrolling.ScrollStateListener;

import app.callbacks.ActionCallback;

import androidx.viewbinding.ViewBindings;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.ScreenViews;
import com.galvator.libs.BundleUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.velridor.component.EndlessScrollListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import network.RequestPriority;

import app.connection.SearchEditorActionListener;
import app.connection.ListResponseCallback;

import network.RequestClient;

import app.chat.ChatAdapter;
import app.chat.ChatClickListener;
import app.chat.ChatHistoryCallback;
import app.chat.ChatRetryTask;
import app.chat.ChatScrollTask;
import app.chat.ChatSendResponse;
import app.chat.ChatStatusRunnable;

import widgets.CommonUtils;

import data.ChatDataSource;

import parsing.NumberParser;

import emoji.EmojiFormatter;

import app.dialog.ToastManager;

import sync.SyncApi;

public class ChatActivity extends AppCompatActivity {
    /**
     * Flag value passed to ChatSendResponse when a message is deleted.
     */
    public static final int NO_FLAG = 0;
    public ScreenViews binding;
    public ChatAdapter adapter;

    /**
     * Only the first extra message is used; buildArguments ignores any further varargs.
     */
    public static void start(int userNo, String... msg) {
        FrameworkApplication.startActivityWithBundle(buildArguments(userNo, msg), ChatActivity.class);
    }

    /**
     * Only UserIdNo is set on the ChatUserObject, so Name and the other fields travel with their
     * defaults; for example, userNo 42 gives chatUser JSON with UserIdNo 42 and the default Name.
     */
    public static Bundle buildArguments(int userNo, String... msg) {
        Bundle bundle = new Bundle();
        ChatUserObject user = new ChatUserObject();
        user.UserIdNo = userNo;
        bundle.putString("chatUser", RequestClient.getGson().toJson(user));
        // The message key is written only when at least one message is passed, so onCreate
        // otherwise leaves chatUser.Message untouched.
        if (msg.length > 0)
            bundle.putString("message", msg[0]);
        return bundle;
    }

    /**
     * Replaced in onCreate when the extras carry a non-empty chatUser JSON; otherwise it stays
     * this blank object with UserIdNo 0.
     */
    public ChatUserObject chatUser = new ChatUserObject();
    /**
     * The adapter is built over this list in onStart, and markSeen reads it directly and notifies
     * the adapter by index, so positions here have to line up with adapter positions.
     */
    public final ArrayList<ChatItemObject> messages = new ArrayList<>();
    /**
     * Guards onStart so listeners, the divider, the data observer and the initial fetch are set up
     * only once per activity instance, even across stop and start cycles.
     */
    public boolean started = false;
    /**
     * When positive, fetches continue from one below this id; when 0 they use
     * adapter.lastMessageId(). For example, 120 requests from 119.
     */
    public long oldestLoadedId = 0L;
    /**
     * Handler on the main looper; refreshTask is posted here, and stopRefreshing clears every
     * pending callback on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final int myIdNo = AppFiles.config().pageSize;

    /**
     * While either flag is true, fetchMessages does nothing and refreshIfStale reports failure 503
     * to its retry task instead of sending a request.
     */
    public boolean busy = false;
    public boolean blocked = false;

    /**
     * Created here with argument 0; startRefreshing builds one with argument 1 only if this field
     * has become null.
     */
    public ChatScrollTask refreshTask = new ChatScrollTask(this, 0);

    public final ScrollStateListener scrollListener = new ScrollStateListener(3, this);
    /**
     * Lower bound of markSeen's backward walk; only indices at or above it are updated.
     */
    public int firstVisiblePos = 0;

    public final void refreshIfStale() {
        // Polling stops five minutes after it was started
        if (System.currentTimeMillis() - lastRefreshTime >= 300000L) {
            blocked = false;
            stopRefreshing();
            return;
        }
        // The retry task is created before the guard so the 503 path and the network callback both
        // report to it.
        ChatRetryTask retryTask = new ChatRetryTask(this, 4);

        if (busy || blocked) {
            retryTask.onFailure(503);
            return;
        }

        // Uses the same paging rule as fetchMessages, but results go to a ListResponseCallback
        // that wraps the retry task.
        long lastTime = oldestLoadedId > 0L ? oldestLoadedId - 1L : adapter.lastMessageId();
        SyncApi.fetchLatestChat(AppStorage.getUserId(), AppStorage.getIdNo(), chatUser.UserIdNo, lastTime, new ListResponseCallback(this, 3, retryTask));
    }

    public final void fetchMessages(ActionCallback savedCallback) {
        // Returns without invoking anything, so savedCallback never runs while busy or blocked.
        if (busy || blocked) return;
        long lastTime = oldestLoadedId > 0L ? oldestLoadedId - 1L : adapter.lastMessageId();
        SyncApi.fetchLatestChat(AppStorage.getUserId(), AppStorage.getIdNo(), chatUser.UserIdNo, lastTime, new ChatHistoryCallback(this, savedCallback, 0));
    }

    public long lastRefreshTime = 0L;

    public final void startRefreshing() {
        // Cancelling first avoids stacking a second pending poll when onResume runs again.
        stopRefreshing();
        // Resetting the start time restarts the five-minute window that refreshIfStale checks.
        lastRefreshTime = System.currentTimeMillis();
        if (refreshTask == null) refreshTask = new ChatScrollTask(this, 1);
        // The first poll runs 30000 ScreenViews (30 s) after this call.
        handler.postDelayed(refreshTask, 30000L);
    }

    public final void postStatusUpdate(int serverId, boolean isNew) {
        // Posts to the app's main handler rather than this activity's own handler, so
        // stopRefreshing does not cancel it.
        AppUtils.getMainHandler().post(new ChatStatusRunnable(this, isNew, serverId));
    }

    public final void stopRefreshing() {
        if (refreshTask != null) {
            // Clearing with null then removes every pending callback and message on this handler,
            // not only refreshTask; nothing is removed at all when refreshTask is null.
            handler.removeCallbacks(refreshTask);
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final void markSeen() {
        ArrayList<ChatItemObject> List = this.messages;
        // An empty list has no last item, so return before indexing.
        if (List.size() == 0) return;

        ChatItemObject lastItem = List.get(List.size() - 1);
        // Proceeds only when the newest message is mine and already marked seen; the loop then
        // marks earlier messages of mine as seen too.
        if (!lastItem.Status.equals("seen") || !lastItem.isFromMe()) return;

        // Walks backward from the second-to-last item down to firstVisiblePos; for example, with
        // 10 messages and firstVisiblePos 6 it checks indices 8, 7 and 6.
        for (int i = List.size() - 2; i >= firstVisiblePos; i--) {
            // Stops once the index drops below zero, which only happens when firstVisiblePos is
            // negative.
            if (i < 0) break;
            // Deleted messages keep their status, and only rows that actually change are notified,
            // which limits redraws.
            if (List.get(i).isFromMe() && !List.get(i).Status.equals("seen") && !List.get(i).Status.equals("deleted")) {
                List.get(i).Status = "seen";
                adapter.notifyItemChanged(i);
            }
        }
    }

    public ChatDataSource chatViewModel;

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        // A negative adapter.lastPosition hands the item straight to the default handling without
        // any action.
        int position = adapter.lastPosition;
        if (position < 0) return super.onContextItemSelected(item);

        ChatItemObject selectedMessage = null;

        // Any exception from the lookup, such as a position out of range after the list changed,
        // leaves selectedMessage null so the method falls through to the default handling.
        try {
            selectedMessage = adapter.messages.get(position);
        } catch (Exception ignored) {
        }

        if (selectedMessage == null) return super.onContextItemSelected(item);

        // Only the sender's own messages can be deleted; for other messages the delete item does
        // nothing here.
        if (selectedMessage.isFromMe() && item.getItemId() == R.id.action_delete_message) {
            ChatSendResponse HttpResponseCallback = new ChatSendResponse(this, selectedMessage, NO_FLAG);

            // The request carries the sender's user id, both numeric ids and the message id, all
            // as strings, and ChatSendResponse receives the selected message to act on the reply.
            Bundle args = BundleUtils.bundleOf("tag", "deleteChatForever", "a", "d");
            args.putString("fuid", selectedMessage.FromUserId);
            args.putString("from", String.valueOf(selectedMessage.FromIdNo));
            args.putString("to", String.valueOf(selectedMessage.ToIdNo));
            args.putString("cid", String.valueOf(selectedMessage.Id));

            RequestClient.sendRequestForResult(AppUtils.chatUrl, args, RequestPriority.IMMEDIATE, HttpResponseCallback);
        }

        // Copy works for any message; the text goes through EmojiFormatter before it reaches the
        // clipboard.
        if (item.getItemId() == R.id.action_copy_message) {
            AppUtils.copyToClipboard(EmojiFormatter.INSTANCE.format(selectedMessage.Message));
            ToastManager.getInstance(this).showMessage(getString(R.string.message_copied));
        }
        // Every path ends in the superclass call, so its return value decides whether the
        // selection counts as handled.
        return super.onContextItemSelected(item);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, then each required child is looked up in turn; missingId
        // tracks the view being checked so the exception below can name it.
        View view = getLayoutInflater().inflate(R.layout.activity_chat, null, false);
        int missingId = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            missingId = R.id.footer;
            ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.footer);
            if (footer != null) {
                missingId = R.id.go_bottom;
                ImageView goBottom = (ImageView) ViewBindings.findChildViewById(view, R.id.go_bottom);
                if (goBottom != null) {
                    missingId = R.id.header;
                    ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.header);
                    if (header != null) {
                        missingId = R.id.message;
                        EditText messageInput = (EditText) ViewBindings.findChildViewById(view, R.id.message);
                        if (messageInput != null) {
                            missingId = R.id.rvList;
                            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvList);
                            if (rvList != null) {
                                missingId = R.id.send;
                                ImageButton send = (ImageButton) ViewBindings.findChildViewById(view, R.id.send);
                                if (send != null) {
                                    missingId = R.id.status;
                                    TextView status = (TextView) ViewBindings.findChildViewById(view, R.id.status);
                                    if (status != null) {
                                        missingId = R.id.toName;
                                        TextView toName = (TextView) ViewBindings.findChildViewById(view, R.id.toName);
                                        if (toName != null) {
                                            ScreenViews binding = new ScreenViews((ConstraintLayout) view, back, footer, goBottom, header,
                                                    messageInput, rvList, send, status, toName, 6);
                                            this.binding = binding;
                                            switch (6) {
                                                case 6:
                                                    setContentView((ConstraintLayout) binding.K);
                                                    break;
                                                default:
                                                    setContentView((ConstraintLayout) binding.K);
                                                    break;
                                            }

                                            // Registers this activity as the current one; onResume
                                            // and onWindowFocusChanged repeat this.
                                            FrameworkApplication.setCurrentActivity(this);
                                            Bundle bundle = getIntent().getExtras();

                                            // A "target" extra replaces the bundle: its first
                                            // slash-separated part is parsed as a user number. For
                                            // example, "57/x" gives 57 and a fresh bundle with no
                                            // message, while a result of 0 or below keeps the
                                            // original extras.
                                            if (bundle != null && bundle.containsKey("target")) {
                                                String target = bundle.getString("target");
                                                String[] ps = target.split("/");
                                                if (ps.length > 0) {
                                                    int userNo = NumberParser.parseId(ps[0].trim(), 0);
                                                    if (userNo > 0)
                                                        bundle = buildArguments(userNo);
                                                }
                                            }

                                            if (bundle != null) {
                                                // An empty or absent chatUser string keeps the blank
                                                // default object.
                                                String jsonString = AppStorage.bundleString(bundle, "chatUser", "");
                                                if (!jsonString.isEmpty())
                                                    chatUser = (ChatUserObject) RequestClient.getGson().fromJson(ChatUserObject.class, jsonString);

                                                String message = AppStorage.bundleString(bundle, "message", "");
                                                if (!message.isEmpty())
                                                    chatUser.Message = message;
                                            }

                                            // The ViewModel is scoped to this activity and onStart
                                            // hands it to the adapter, so it has to exist before
                                            // onStart runs.
                                            chatViewModel = new ViewModelProvider((ViewModelStoreOwner) this).get(ChatDataSource.class);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the last id checked goes
        // into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!started) {
            if (adapter == null) {
                // Built only when no adapter exists, over the shared messages list, with the view
                // model and a ChatRetryTask attached.
                ChatAdapter chatAdapter = new ChatAdapter(messages);
                chatAdapter.chatManager = chatViewModel;
                chatAdapter.chatHost = new ChatRetryTask(this, 0);
                adapter = chatAdapter;

                ((RecyclerView) binding.Q).setAdapter(chatAdapter);
            }

            CommonUtils.addDivider((RecyclerView) binding.Q, R.drawable.list_divider_trans);

            ((RecyclerView) binding.Q).addOnScrollListener(scrollListener);
            ((RecyclerView) binding.Q).setOnFlingListener(new EndlessScrollListener(4, this));

            // Registered inside the started guard, so each activity instance adds this observer
            // only once.
            adapter.registerAdapterDataObserver(new AdapterChangeObserver(5, this));

            ((ImageView) binding.L).setOnClickListener(new ChatClickListener(this, 0));

            ((TextView) binding.T).setText(chatUser.Name);
            ((ImageView) binding.N).setOnClickListener(new ChatClickListener(this, 1));
            ((TextView) binding.S).setOnClickListener(new ChatClickListener(this, 2));

            ((EditText) binding.P).setOnEditorActionListener(new SearchEditorActionListener(this, 1));

            ((ImageButton) binding.R).setOnClickListener(new ChatClickListener(this, 3));

            ChatRetryTask retryTask = new ChatRetryTask(this, 1);

            // If busy or blocked, the initial "fetchRecently" request is skipped, but started
            // still becomes true below, so a later onStart does not send it.
            if (!busy && !blocked) {
                String fuid = AppStorage.getUserId();
                int from = AppStorage.getIdNo();
                int to = chatUser.UserIdNo;

                ChatHistoryCallback callback = new ChatHistoryCallback(this, retryTask, 2);
                Bundle args = BundleUtils.bundleOf("tag", "fetchRecently", "a", "frecent");
                args.putString("no", String.valueOf(myIdNo));
                args.putString("fuid", fuid);
                args.putString("from", String.valueOf(from));
                args.putString("to", String.valueOf(to));
                RequestClient.sendRequest(AppUtils.chatUrl, args, RequestPriority.IMMEDIATE, callback);
            }

            started = true;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling here as well drops anything still queued on the handler once the activity is
        // gone.
        stopRefreshing();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Polling pauses when the screen leaves the foreground; onResume restarts it with a fresh
        // five-minute window.
        stopRefreshing();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameworkApplication.setCurrentActivity(this);

        // Each resume restarts both the poll schedule and its time limit.
        startRefreshing();
    }

    @Override
    public final void onStop() {
        super.onStop();

        stopRefreshing();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Refreshed on focus gain so the app-wide current activity points back here after another
        // window had focus.
        if (hasFocus) FrameworkApplication.setCurrentActivity(this);
    }
}
