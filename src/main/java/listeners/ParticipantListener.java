/*
 * Removal, insertion and change are treated alike. Each calls editor.updateBill() once, whatever
 * the position, so a change to several rows reported one at a time recalculates once per row.
 */
package listeners;

import app.tip.list.TipListChangeListener;

import com.galvator.tipcalculator.velridor.component.TipEventEditor;

/**
 * Tells the editor that its participant list changed, so the bill and the count are worked out
 * again.
 */
public final class ParticipantListener implements TipListChangeListener {
    public final TipEventEditor editor;

    public ParticipantListener(TipEventEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onItemRemoved(int position) {
        editor.updateBill();
    }

    @Override
    public final void onItemInserted(int position) {
        editor.updateBill();
    }

    @Override
    public final void onItemChanged(int position) {
        editor.updateBill();
    }
}
