/*
 * Binds a list of TipListItem rows and picks one of two layouts for each row from the item's
 * ShowDeleteConfirmation flag. The adapter is also the TipActionListener that every bound row
 * reports to. Opening a row forwards its Detail to itemListener, which may be either a
 * request.ListListener or a requests.ListListener. Removal runs RemoveTipTask at once, while
 * delete hands that task to a PopupDialog as its answer. The notify helpers wrap the RecyclerView
 * change calls, and notifyRemoved also tells a request.ListListener.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterBase;
import androidx.recyclerview.widget.ViewHolderBase;

import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;
import com.galvator.tipcalculator.velridor.object.TipListItem;

import java.util.ArrayList;

import app.tip.list.BaseTipViewHolder;
import app.tip.list.ConstraintTipViewHolder;
import app.tip.list.RemoveTipTask;
import app.tip.list.TipActionListener;
import app.tip.list.TipViewHolder;
import app.dialog.PopupDialog;
import com.galvator.libs.AppUtils;
import holders.AdapterHolder;

/**
 * The adapter of a TipListItem list (the home panel's local and cloud lists, the search results).
 * A row is a ConstraintTipViewHolder, or a TipViewHolder with the row's buttons while the row
 * asks to confirm a delete. The rows report to the adapter; an opened row goes to itemListener,
 * removals to listener.
 */
public final class RecyclerAdapter extends AdapterBase implements TipActionListener {
    /**
     * The constructor stores the caller's list itself, so a caller that changes it must then call
     * one of the notify methods.
     */
    public ArrayList items;
    /**
     * Checked with instanceof at each use; anything other than the two ListListener types is
     * ignored silently.
     */
    public Object itemListener;
    public Object actionListener;
    public Object listener;
    public Object removedItem;

    public RecyclerAdapter(ArrayList items) {
        this.items = items;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside items; every caller passes an
     * adapter position.
     */
    public final TipListItem getItem(int position) {
        return (TipListItem) items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // 1 selects the delete-confirmation layout and 0 the normal one; onCreateViewHolder must
        // test the same numbers.
        return getItem(position).ShowDeleteConfirmation ? 1 : 0;
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            // Inflated with a null parent, so the root's XML layout params are not resolved
            // against the RecyclerView.
            return new TipViewHolder((RelativeLayout) inflater.inflate(R.layout.tip_list_item_action, null, false));
        }
        return new ConstraintTipViewHolder((ConstraintLayout) inflater.inflate(R.layout.tip_list_item, null, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        BaseTipViewHolder row = (BaseTipViewHolder) holder;
        // unbind runs before the new item and listener are assigned, and bind runs only after the
        // texts are set, so bind sees a fully prepared row.
        row.unbind();
        TipListItem item = getItem(position);
        row.item = item;
        row.listener = this;
        if (row instanceof ConstraintTipViewHolder) {
            ConstraintTipViewHolder tipRow = (ConstraintTipViewHolder) row;
            tipRow.binding.titleText.setText(item.Title);
            // The not-found placeholder row gets an empty detail line; every other row shows
            // total, date and creator separated by two spaces.
            tipRow.binding.detailText.setText(item.isNotFound() ? ""
                    : String.format("%s  %s  %s", item.FinalBillTotal, item.DateOfBill, item.CreatorName));
        }
        row.bind();
    }

    public final void notifyAdded(int position) {
        notifyItemInserted(position);
    }

    /** A row was taken out: the item listener hears of it too. */
    public final void notifyRemoved(int position) {
        notifyItemRemoved(position);
        // Only request.ListListener is told of removals; a requests.ListListener hears nothing.
        if (itemListener instanceof request.ListListener) {
            ((request.ListListener) itemListener).onRemoved(position);
        }
    }

    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** A row was opened: its tip goes to the item listener. The "no events" row holds no tip. */
    @Override
    public final void onInfoChanged(int position, TipInfoCore info) {
        // Returns before any listener is reached, so tapping the placeholder row does nothing.
        if (getItem(position).isNotFound()) {
            return;
        }
        // request.ListListener wins when itemListener implements both types.
        if (itemListener instanceof request.ListListener) {
            ((request.ListListener) itemListener).onInfoChanged(position, info);
        } else if (itemListener instanceof requests.ListListener) {
            ((requests.ListListener) itemListener).onItemLoaded(position, info);
        }
    }

    @Override
    public final void onSelected(int position) {
        // Passes the item's stored Detail as the info, so a tap and an explicit info change share
        // one path.
        onInfoChanged(position, getItem(position).Detail);
    }

    /** The row's remove button: the tip leaves the list and its file or cloud copy goes. */
    @Override
    public final void onRemoved(int position) {
        // Runs on the calling thread with no confirmation; AdapterHolder wraps this adapter for
        // the task.
        new RemoveTipTask(new AdapterHolder(this), position).run();
    }

    /** The row's delete button: the same, once the user confirms. */
    @Override
    public final void onDeleted(int position) {
        // The task handed to the dialog keeps the position from the moment the dialog opened. The
        // strings are read on each tap.
        new PopupDialog().show(AppUtils.getString(R.string.delete_confirmation), AppUtils.getString(R.string.delete_tips_confirmation_des),
                AppUtils.getString(android.R.string.cancel), AppUtils.getString(R.string.delete), new RemoveTipTask(new AdapterHolder(this), position));
    }
}
