/*
 * Fills the quote preview of a quote row once its lookup finishes. The mode picks the source: mode
 * 0 reads a PartyEvent from the reply's "detail" string, and any other mode reads a UserInfo from
 * the whole JSON. A found target sets the item's QuoteThumbnail, QuoteTitle and QuoteDetails and
 * is saved through a storage.MessageSaveTask on MyDatabase.executor. A missing target gets the
 * not_found text and is not saved. Each response ends in ChatAdapter.bindQuote, while a failure
 * hides the quote container.
 */
package app.chat;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvator.libs.network.JsonObjectListener;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.room.MyDatabase;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;
import com.galvator.tipcalculator.ui.inbox.ChatItemObject;
import com.galvator.tipcalculator.ui.user.UserInfo;

import app.callbacks.ErrorCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuoteLoadCallback extends JsonObjectListener {
    public final ChatQuoteViewHolder holder;
    public final ChatItemObject item;
    public final ChatAdapter adapter;
    public final int mode;

    public QuoteLoadCallback(ChatAdapter adapter, ChatQuoteViewHolder viewHolder, ChatItemObject item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = viewHolder;
        this.item = item;
    }

    @Override
    public void onResponse(JSONObject result, boolean fromCache) {

        switch (mode) {
            default:

                UserInfo user = new UserInfo();
                try {
                    // If parsing throws, user keeps the freshly built UserInfo and goes through
                    // the same isRegistered check.
                    user = UserInfo.fromJson(result.toString());
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

                if (user.isRegistered()) {
                    item.QuoteThumbnail = user.getAvatarUrl();
                    item.QuoteTitle = user.Name;
                    item.QuoteDetails = user.BriefInfo;
                    // store the resolved quote
                    MyDatabase.executor.execute(new storage.MessageSaveTask(adapter.chatManager.messageDao, item, new ErrorCallback[0], 0));
                } else {
                    // The thumbnail still comes from the parsed user, so bindQuote shows whatever
                    // avatar URL it reports next to the not_found text.
                    item.QuoteThumbnail = user.getAvatarUrl();
                    item.QuoteTitle = AppUtils.getString(R.string.not_found);
                    item.QuoteDetails = AppUtils.getString(R.string.not_found);
                }
                ChatAdapter.bindQuote(holder, item);
                break;

            case 0:

                PartyEvent event = new PartyEvent();
                if (fromCache) {
                    try {
                        event = PartyEvent.parse(result.getString("detail"));
                    } catch (JSONException e) {
                        // A JSONException, such as a missing "detail" key, leaves the empty
                        // PartyEvent in place for the isUidValid check.
                        e.printStackTrace();
                    }
                }

                if (event.isUidValid()) {
                    item.QuoteThumbnail = event.getCreatorProfileUrl();
                    item.QuoteTitle = event.Name;
                    item.QuoteDetails = event.getSummary();
                    // store the resolved quote
                    MyDatabase.executor.execute(new storage.MessageSaveTask(adapter.chatManager.messageDao, item, new ErrorCallback[0], 0));
                } else {
                    item.QuoteThumbnail = event.getCreatorProfileUrl();
                    item.QuoteTitle = AppUtils.getString(R.string.not_found);
                    item.QuoteDetails = AppUtils.getString(R.string.not_found);
                }
                ChatAdapter.bindQuote(holder, item);
                break;
        }
    }

    @Override
    public void onFailure(String message) {

        switch (mode) {
            default:
                ((ConstraintLayout) holder.quoteViews.i).setVisibility(View.GONE);
                break;
        }

    }
}
