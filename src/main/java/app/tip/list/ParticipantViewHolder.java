package app.tip.list;

import android.widget.RelativeLayout;

import ui.binding.DialogActionsBinding;

public final class ParticipantViewHolder extends BaseParticipantViewHolder {
    public final TipItemAdapter binding;

    /**
     * i supplies the tip info, and its CreatorId builds the chat link. The kind numbers must match
     * ParticipantActionListener's cases.
     */
    public ParticipantViewHolder(TipItemAdapter i, RelativeLayout layout) {
        super(layout);
        this.binding = i;
        DialogActionsBinding actionsBinding = DialogActionsBinding.bind(layout);
        actionsBinding.chatNowAction.setOnClickListener(new ParticipantActionListener(this, 0));
        actionsBinding.delete.setOnClickListener(new ParticipantActionListener(this, 1));
        actionsBinding.cancel.setOnClickListener(new ParticipantActionListener(this, 2));
    }
}
