/*
 * Adapts a list of chat messages to RecyclerView rows, sorting each one into one of three view
 * types: links that begin with an event or user scheme, messages sent by the current user, and
 * messages from others. onCreateViewHolder inflates a layout for each type. onBindViewHolder fills
 * the text, a relative "time ago" label and the avatar, and for link rows it starts a database
 * lookup whose callback fills the quote panel. When an unseen row addressed to the current user is
 * attached, it is marked seen locally and a request is posted. The constructor keeps the caller's
 * list by reference, so changes made by its owner show up here.
 */
package app.chat;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterBase;
import androidx.recyclerview.widget.ViewHolderBase;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.PanelViews;
import com.galvator.libs.BundleUtils;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.room.MyDatabase;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import com.galvator.tipcalculator.ui.inbox.ChatItemObject;

import callbacks.ActionCallback;
import data.ChatDataSource;
import db.MessageLookupTask;
import emoji.EmojiProcessor;
import imaging.ImageOptions;
import links.UriFactory;
import listeners.StoredQuoteCallback;
import ads.loader.ResourceUtils;
import network.RequestPriority;
import parse.DatePartParser;
import scaling.ScaleStrategy;
import scaling.ScaleTransformation;
import storage.MessageDao;
import text.EmojiFormatter;
import app.user.UserViews;
import network.RequestClient;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class ChatAdapter extends AdapterBase {
    /**
     * Host whose activity scrollToBottom updates and scrolls; while this is null, that method does
     * nothing.
     */
    public ChatRetryTask chatHost;
    /**
     * Provides the message DAO used for link rows; it must be set before any type-2 row binds,
     * since onBindViewHolder dereferences it without a check.
     */
    public ChatDataSource chatManager;
    /**
     * Backing list; row binding, counts and lastMessageId all read this same instance.
     */
    public ArrayList<ChatItemObject> messages;
    public int lastPosition = -1;

    public ChatAdapter(ArrayList arrayList) {
        new ArrayList<>();
        this.messages = arrayList;
    }

    /**
     * Shows the quote panel and fills its title, details and thumbnail; the thumbnail loads with a
     * gallery placeholder and the request client's image signature, and passes through a scale
     * transformation before going into the panel's image view.
     */
    public static void bindQuote(ChatQuoteViewHolder chatQuoteViewHolder, ChatItemObject chatItemObject) {
        ((ConstraintLayout) chatQuoteViewHolder.quoteViews.i).setVisibility(View.VISIBLE);
        PanelViews quoteViews = chatQuoteViewHolder.quoteViews;
        ((TextView) quoteViews.l).setText(chatItemObject.QuoteTitle);
        ((TextView) quoteViews.g).setText(chatItemObject.QuoteDetails);
        ImageOptions options = com.bumptech.glide.Glide.with(chatQuoteViewHolder.itemView.getContext())
                .load(chatItemObject.QuoteThumbnail).placeholder(R.drawable.ic_gallery).apply(RequestClient.imageSignature());
        options.getClass();
        ((com.bumptech.glide.RequestBuilder) options.scaleTransform(ScaleStrategy.standard, new ScaleTransformation(), true)).into((ImageView) quoteViews.j);
    }

    @Override // androidx.recyclerview.widget.AdapterBase
    public final int getItemCount() {
        return this.messages.size();
    }

    // 2 = event/user link, 1 = own message, 0 = other's message
    @Override // androidx.recyclerview.widget.AdapterBase
    public final int getItemViewType(int position) {
        // The prefix checks come first, so a link sent by the current user is still type 2;
        // otherwise the sender's id number decides between 1 and 0.
        return this.messages.get(position).Message.startsWith("mytreat://event/") || this.messages.get(position).Message.startsWith("mytreat://user/") ? 2 : this.messages.get(position).FromIdNo == AppStorage.getIdNo() ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.AdapterBase
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        int minute;
        ChatItemViewHolder chatItemViewHolder = (ChatItemViewHolder) holder;
        ChatItemObject chatItemObject = this.messages.get(position);
        chatItemViewHolder.item = chatItemObject;
        UserViews userViews = chatItemViewHolder.views;
        String message = chatItemObject.Message;
        EmojiProcessor emojiProcessor = EmojiProcessor.getInstance();
        int length;
        if (message == null) {
            length = 0;
        } else {
            emojiProcessor.getClass();
            length = message.length();
        }
        // The processor runs over the range 0 to length, so a null message gives a zero-length
        // range instead of failing on length().
        String processed = (String) emojiProcessor.process(0, length, message, Integer.MAX_VALUE, 0);
        ((TextView) userViews.userName).setText(EmojiFormatter.instance.format(processed));
        TextView dateView = (TextView) userViews.firstView;
        long timeInMillis = 0;
        String dateTime = chatItemObject.DateTime;
        // DateTime is UTC in the form "yyyy-MM-dd HH:mm:ss"
        try {
            // The date and time halves are split on the space; if the time half is missing,
            // timeParts is empty and the row is placed at midnight.
            String[] parts = dateTime.split(" ");
            String[] dateParts = parts[0].split("-");
            String[] timeParts = parts.length == 2 ? parts[1].split(":") : new String[0];
            // If the date half does not have exactly three dash-separated fields, or any parse
            // throws, timeInMillis stays 0 and the elapsed time below is measured from the epoch.
            if (dateParts.length == 3) {
                int year = DatePartParser.parse(dateParts[0]);
                // Calendar months are zero-based, so a month field of 03 becomes 2.
                int month = DatePartParser.parse(dateParts[1]) - 1;
                int day = DatePartParser.parse(dateParts[2]);
                int hour;
                int second;
                if (timeParts.length == 3) {
                    hour = DatePartParser.parse(timeParts[0]);
                    minute = DatePartParser.parse(timeParts[1]);
                    second = DatePartParser.parse(timeParts[2]);
                } else {
                    minute = 0;
                    hour = 0;
                    second = 0;
                }
                Calendar calendar = Calendar.getInstance();
                // The zone is set before set(), so the fields are read as UTC whatever the device
                // zone is; set() does not clear milliseconds, so those carry over from the current
                // instant.
                calendar.setTimeZone(java.util.TimeZone.getTimeZone("Etc/UTC"));
                calendar.set(year, month, day, hour, minute, second);
                timeInMillis = calendar.getTimeInMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long now = new Date().getTime();
        Resources resources = ResourceUtils.getResources();
        String prefix = resources.getString(R.string.time_ago_prefix);
        String suffix = resources.getString(R.string.time_ago_suffix);
        // The difference is taken as an absolute value, so a timestamp slightly in the future also
        // shows as elapsed time.
        double seconds = Math.abs(now - timeInMillis) / 1000;
        double minutes = seconds / 60.0d;
        double hours = minutes / 60.0d;
        double days = hours / 24.0d;
        double years = days / 365.0d;
        // The thresholds are checked in order and the first match wins. For example, 100 seconds
        // passes the 45 and 90 second checks and gives 1.67 minutes, which is under 45, so the
        // minutes string is used with Math.round(1.67) = 2. Months are days divided by 30 and
        // rounded, so 200 days gives 7.
        String timeAgo = seconds < 45.0d ? resources.getString(R.string.time_ago_seconds) : seconds < 90.0d ? resources.getString(R.string.time_ago_minute) : minutes < 45.0d ? resources.getString(R.string.time_ago_minutes, Long.valueOf(Math.round(minutes))) : minutes < 90.0d ? resources.getString(R.string.time_ago_hour) : hours < 24.0d ? resources.getString(R.string.time_ago_hours, Long.valueOf(Math.round(hours))) : hours < 42.0d ? resources.getString(R.string.time_ago_day) : days < 30.0d ? resources.getString(R.string.time_ago_days, Long.valueOf(Math.round(days))) : days < 45.0d ? resources.getString(R.string.time_ago_month) : days < 365.0d ? resources.getString(R.string.time_ago_months, Long.valueOf(Math.round(days / 30.0d))) : years < 1.5d ? resources.getString(R.string.time_ago_year) : resources.getString(R.string.time_ago_years, Long.valueOf(Math.round(years)));
        StringBuilder builder = new StringBuilder();
        // The prefix and its space are added only when the prefix string is non-empty.
        if (prefix != null && prefix.length() > 0) {
            builder.append(prefix);
            builder.append(" ");
        }
        builder.append(timeAgo);
        // The suffix is left off for intervals under 45 seconds, so the seconds label stands
        // alone; trim() then removes any whitespace at the edges.
        if (suffix != null && suffix.length() > 0 && seconds >= 45.0d) {
            builder.append(" ");
            builder.append(suffix);
        }
        dateView.setText(builder.toString().trim());
        ((TextView) userViews.callbackHost).setVisibility(View.GONE);
        if (chatItemViewHolder.item.isFromMe()) {
            ((TextView) userViews.callbackHost).setText(R.string.sent);
            ((TextView) userViews.callbackHost).setText(chatItemObject.Status.equals("seen") ? R.string.seen : R.string.sent);
        } else {
            ((TextView) userViews.callbackHost).setText("");
        }
        ((CardView) userViews.extra).setVisibility((getItemViewType(position) == 0 || getItemViewType(position) == 2) ? View.VISIBLE : View.GONE);
        // When the row above is also an incoming message, the avatar is made INVISIBLE rather than
        // GONE, which keeps its space so a run of messages stays aligned. For example, if rows 3
        // and 4 are both type 0, only row 3 shows an avatar.
        int previous = position - 1;
        if (previous >= 0 && getItemViewType(previous) == 0 && getItemViewType(previous) == getItemViewType(position)) {
            ((CardView) userViews.extra).setVisibility(View.INVISIBLE);
        }
        // Incoming rows show the other participant's avatar; own rows and link rows use the
        // sender's user id.
        Uri uri = getItemViewType(position) == 0 ? UriFactory.avatarUri(chatItemObject.getOtherUserId()) : UriFactory.avatarUri(chatItemObject.FromUserId);
        com.bumptech.glide.Glide.with(chatItemViewHolder.itemView.getContext())
                .load(uri).placeholder(R.drawable.com_facebook_profile_picture_blank_square).apply(RequestClient.imageSignature()).centerCrop().into((ImageView) userViews.secondary);
        if (getItemViewType(position) == 2) {
            // onCreateViewHolder() builds a ChatQuoteViewHolder for every type other than 0 and 1, so this cast
            // holds for type 2.
            ChatQuoteViewHolder chatQuoteViewHolder = (ChatQuoteViewHolder) chatItemViewHolder;
            ChatDataSource chatDataSource = this.chatManager;
            long messageId = chatItemObject.Id;
            // This callback is handed to the lookup task together with the DAO and the message id.
            StoredQuoteCallback quoteCallback = new StoredQuoteCallback(this, chatQuoteViewHolder, chatItemObject, 5);
            MessageDao messageDao = chatDataSource.messageDao;
            messageDao.getClass();
            // The database lookup runs on the shared executor, off the calling thread.
            MyDatabase.executor.execute(new MessageLookupTask(messageDao, messageId, quoteCallback));
        }
    }

    @Override // androidx.recyclerview.widget.AdapterBase
    public final ViewHolderBase onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        // Each required child is looked up in turn, and missingId is moved ahead before each
        // lookup, so the thrown exception names the first view the right-hand layout lacks.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_chat_row_right, (ViewGroup) null, false);
            int missingId = R.id.avatar;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.avatar);
            if (imageView != null) {
                missingId = R.id.avatarBox;
                CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.avatarBox);
                if (cardView != null) {
                    missingId = R.id.date;
                    TextView dateView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.date);
                    if (dateView != null) {
                        missingId = R.id.delivery;
                        TextView deliveryView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.delivery);
                        if (deliveryView != null) {
                            missingId = R.id.message;
                            TextView messageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.message);
                            if (messageView != null) {
                                return new ChatItemViewHolder(this, (ConstraintLayout) view);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        if (viewType == 0) {
            // Incoming rows are bound through UserViews.bindMessage and wrapped by its root
            // layout.
            return new ChatItemViewHolder(this, (ConstraintLayout) UserViews.bindMessage(inflater.inflate(R.layout.item_chat_row, (ViewGroup) null, false)).getRoot());
        }
        // Any other view type gets the quote layout; both switch branches take the same root view.
        PanelViews quoteBinding = PanelViews.bindChatQuote(inflater.inflate(R.layout.item_chat_quote, (ViewGroup) null, false));
        ConstraintLayout root;
        switch (quoteBinding.kind) {
            case 2:
                root = (ConstraintLayout) quoteBinding.b;
                break;
            default:
                root = (ConstraintLayout) quoteBinding.b;
                break;
        }
        return new ChatQuoteViewHolder(this, root);
    }

    @Override // androidx.recyclerview.widget.AdapterBase
    public final void onViewAttachedToWindow(ViewHolderBase holder) {
        final ChatItemViewHolder chatItemViewHolder = (ChatItemViewHolder) holder;
        // Only the row at adapter position 0 gets the larger top margin; a null layout params
        // object leaves the row unchanged.
        if (chatItemViewHolder.getAdapterPosition() == 0) {
            UserViews userViews = chatItemViewHolder.views;
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) userViews.getRoot().getLayoutParams();
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = (int) ResourceUtils.getResources().getDimension(R.dimen.p_4x);
                userViews.getRoot().setLayoutParams(marginLayoutParams);
            }
        }
        final ChatItemObject chatItemObject = chatItemViewHolder.item;
        // Only unseen messages addressed to the current user's id number are reported, and Status
        // is set to seen before the request is sent, so attaching the row again does not post
        // again.
        if (chatItemObject == null || chatItemObject.Status.equals("seen") || chatItemViewHolder.item.ToIdNo != AppStorage.getIdNo()) {
            return;
        }
        final ChatItemObject seenMessage = chatItemViewHolder.item;
        seenMessage.Status = "seen";
        ActionCallback actionCallback = new ActionCallback(this, 4, chatItemViewHolder);
        // The request carries the tag and the seen action, plus the sender's user id, the sender's
        // id number and the message id as strings; it is posted at immediate priority with a
        // callback bound to this adapter and holder.
        Bundle bundle = BundleUtils.bundleOf("tag", "setMessageAsSeen", "a", "seen");
        bundle.putString("fuid", seenMessage.FromUserId);
        bundle.putString("from", String.valueOf(seenMessage.FromIdNo));
        bundle.putString("cid", String.valueOf(seenMessage.Id));
        RequestClient.postRequest(AppUtils.chatUrl, bundle, RequestPriority.IMMEDIATE, actionCallback);
    }

    public final long lastMessageId() {
        try {
            // Walks back from the last item past entries whose Id is 0 and returns the first
            // nonzero one; for Ids 5, 7, 0 it returns 7. An empty list, or one where every Id is
            // 0, ends with get(-1), which throws, so the method returns 0.
            int size = this.messages.size() - 1;
            while (this.messages.get(size).Id == 0 && (size = size - 1) >= 0) {
            }
            return this.messages.get(size).Id;
        } catch (Exception e) {
            return 0L;
        }
    }

    public final int getMessageCount() {
        return this.messages.size();
    }

    public final void scrollToBottom() {
        ChatRetryTask chatRetryTask = this.chatHost;
        if (chatRetryTask != null) {
            this.messages.size();
            ChatActivity chatActivity = chatRetryTask.activity;
            // The status image and text are hidden once the list has messages.
            if (chatActivity.adapter.getMessageCount() != 0) {
                ((ImageView) chatActivity.binding.statusImage).setVisibility(View.GONE);
                chatActivity.binding.statusText.setVisibility(View.GONE);
            }
            // The runnable is posted to the main handler with a 100 ms delay, so it runs later on
            // the main thread rather than inside this call.
            AppUtils.getMainHandler().postDelayed(new ChatActivityRunnable(chatActivity, 3), 100L);
        }
    }
}
