/*
 * Holder for a participant's action row: it binds the row layout once and gives the chat, delete
 * and cancel buttons each a ParticipantActionListener holding this holder and kind 0, 1 or 2.
 */
package app.tip.list;

import android.widget.RelativeLayout;

import ui.binding.DialogActionsBinding;

public final class ParticipantActionViewHolder extends BaseParticipantViewHolder {
    public final TipItemAdapter adapter;

    /**
     * adapter supplies the tip info, and its CreatorId builds the chat link. The kind numbers must match
     * ParticipantActionListener's cases.
     */
    public ParticipantActionViewHolder(TipItemAdapter adapter, RelativeLayout layout) {
        super(layout);
        this.adapter = adapter;
        // The binding serves only to reach the three buttons and is not kept as a field.
        DialogActionsBinding actionsBinding = DialogActionsBinding.bind(layout);
        actionsBinding.chatNowAction.setOnClickListener(new ParticipantActionListener(this, 0));
        actionsBinding.delete.setOnClickListener(new ParticipantActionListener(this, 1));
        actionsBinding.cancel.setOnClickListener(new ParticipantActionListener(this, 2));
    }
}
