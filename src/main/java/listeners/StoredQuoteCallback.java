/*
 * onLoaded takes a quote from the first source that applies: a cached stored item, then the server
 * for a user link, then the local event file for anything else. Each path ends either in
 * ChatAdapter.bindQuote or in a QuoteLoadCallback, kind 1 for the server reply and kind 0 for the
 * file result.
 */
package listeners;

import app.chat.ChatAdapter;
import app.chat.ChatQuoteViewHolder;
import app.chat.QuoteLoadCallback;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;
import com.galvator.tipcalculator.ui.inbox.ChatItemObject;

import org.json.JSONException;
import org.json.JSONObject;

import sync.SyncApi;

/**
 * Kind 5: fills the quote card of a link message. A stored copy that already holds the quote is
 * shown as is. Otherwise a user link (mytreat://user/<userid>/<idno>) is fetched from the server and
 * an event link (mytreat://event/<uid>) is read from the event's local file; QuoteLoadCallback shows
 * and stores the result.
 */
public final class StoredQuoteCallback {
    public final ChatAdapter adapter;
    public final ChatQuoteViewHolder holder;
    public final ChatItemObject item;
    public final int kind;

    public StoredQuoteCallback(ChatAdapter adapter, ChatQuoteViewHolder holder, ChatItemObject item, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    public void onLoaded(ChatItemObject stored) {
        // Only a stored copy marked Cached is used; a null or uncached copy falls through to a
        // fresh load.
        if (stored != null && stored.Cached) {
            item.QuoteTitle = stored.QuoteTitle;
            item.QuoteDetails = stored.QuoteDetails;
            item.QuoteThumbnail = stored.QuoteThumbnail;
            ChatAdapter.bindQuote(holder, item);
            return;
        }
        if (AppUtils.isUserLink(item.Message)) {
            String[] parts = item.Message.substring("mytreat://user/".length()).trim().split("/");
            int idNo = 0;
            try {
                // A missing or non-numeric number leaves idNo at 0, and the string id is still
                // sent.
                idNo = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
            } catch (NumberFormatException ignored) {
            }
            SyncApi.fetchUserInfoSingle(idNo, parts[0].trim(), new QuoteLoadCallback(adapter, holder, item, 1));
            return;
        }
        PartyEvent event = new PartyEvent();
        // EventId takes precedence, and the link is parsed only when EventId is empty.
        event.Uid = item.EventId.isEmpty() ? AppUtils.eventUidOfLink(item.Message) : item.EventId;
        JSONObject result = new JSONObject();
        boolean found = false;
        try {
            event.loadFromFile();
            found = event.hasIds();
            result.put("detail", event.toJson());
        } catch (RuntimeException | JSONException e) {
            // A failure is printed, not rethrown, so the callback below still runs with whatever
            // result holds at that point; found is true only if hasIds returned true.
            e.printStackTrace();
        }
        // This is called directly on the current thread, unlike the user branch, whose callback
        // waits for the server.
        new QuoteLoadCallback(adapter, holder, item, 0).onResponse(result, found);
    }
}
