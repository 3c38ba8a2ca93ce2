/*
 * Copies the checkbox state of a participant row into its item's PaidFixed flag.
 */
package checkbox;

import android.widget.CompoundButton;

import app.tip.list.ParticipantRowViewHolder;

/**
 * Checked changes of a participant row (kind 1: the paid-amount-fixed box).
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ParticipantRowViewHolder holder = (ParticipantRowViewHolder) target;
        // A row not yet bound to an item ignores the change; target must be a
        // ParticipantRowViewHolder or the cast fails.
        if (holder.item != null) {
            holder.item.PaidFixed = isChecked;
        }
    }
}
