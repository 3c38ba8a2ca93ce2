/*
 * Turns row events into adapter calls, going by what each method does rather than its name:
 * onDiscountChanged adds the pending item back, onPercentChanged removes the row and
 * onServiceChanged redraws it.
 */
package callback;

import app.tip.list.TipChangeListener;
import app.tip.list.TipItemAdapter;

/**
 * What the sponsor rows ask of their list (kind 19): a delete removes the row, an undo brings the
 * last removed one back, a cancel shows the row again, and a changed value is passed on to the
 * list's listener.
 */
public final class SponsorListCallback implements TipChangeListener {
    public final int kind;
    public final TipItemAdapter adapter;

    public SponsorListCallback(int kind, TipItemAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onDiscountChanged(int position) {
        adapter.addPendingItem();
    }

    @Override
    public final void onPercentChanged(int position) {
        adapter.removeItem(position);
    }

    @Override
    public final void onServiceChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public final void onTipChanged(int position) {
        // When the adapter has no listener, the tip change is dropped; a listener must be a
        // TipChangeListener or the cast fails.
        if (adapter.listener != null) {
            ((TipChangeListener) adapter.listener).onTipChanged(position);
        }
    }
}
