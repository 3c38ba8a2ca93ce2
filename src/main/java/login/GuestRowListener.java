/*
 * None of the methods checks kind. The row methods cast host to WhoAdapter, change its list and
 * notify it, then pass each event on to the adapter's callbacks when those are set. onResult only
 * logs the result it receives.
 */
package login;

import android.util.Log;

import com.galvator.tipcalculator.ui.event.objects.WhoItem;

import app.event.items.WhoActionCallback;
import app.event.items.WhoAdapter;
import callbacks.ErrorCallback;

/**
 * presenters.ScreenListener with two more kinds: 25 answers the guest rows of a WhoAdapter (delete,
 * cancel, change) and passes them on to the adapter's own callbacks; 29 is told that a favourite
 * was written to the database.
 */
public class GuestRowListener extends presenters.ScreenListener implements WhoActionCallback, ErrorCallback {

    public GuestRowListener(int kind, Object host) {
        super(kind, host);
    }

    @Override
    public void onDeleteConfirmed(int position) {
        // host must be a WhoAdapter and position a valid index into whoItems, or the cast or get
        // throws.
        WhoAdapter adapter = (WhoAdapter) host;
        // The removed guest is kept in newWho, so it can be added back.
        adapter.newWho = (WhoItem) adapter.whoItems.get(position);
        // The row leaves the list before notifyItemRemoved, so the RecyclerView sees a list
        // already one shorter, and the adapter's callbacks run only after that notice.
        adapter.whoItems.remove(position);
        adapter.notifyItemRemoved(position);
        // With no callbacks set, the removal still happens; only the forwarding is skipped.
        if (adapter.callbacks != null) {
            adapter.callbacks.onDeleteConfirmed(position);
        }
    }

    @Override
    public void onItemChanged(int position) {
        WhoAdapter adapter = (WhoAdapter) host;
        if (adapter.callbacks != null) {
            adapter.callbacks.onItemChanged(position);
        }
    }

    @Override
    public void onDeleteCancelled(int position) {
        WhoAdapter adapter = (WhoAdapter) host;
        ((WhoItem) adapter.whoItems.get(position)).ShowDeleteConfirmation = false;
        // The guest stays in the list, and notifying its row redraws it without the delete
        // confirmation.
        adapter.notifyItemChanged(position);
        if (adapter.callbacks != null) {
            adapter.callbacks.onDeleteCancelled(position);
        }
    }

    @Override
    public void onResult(Object result) {
        Log.d("LoginPresenter", "favourite saved: " + result);
    }
}
