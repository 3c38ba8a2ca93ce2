/*
 * Holder for a sponsor row shown in its delete-confirmation form. The constructor binds the action
 * layout and gives each of its three buttons its own ActionItemClickListener: code 0 for chat, 1
 * for delete and 2 for cancel, which the listener maps to its branches.
 */
package app.tip.list;

import android.widget.RelativeLayout;

import ui.binding.DialogActionsBinding;

public final class SupporterActionViewHolder extends SponsorViewHolderBase {

    public final TipItemAdapter adapter;

    public SupporterActionViewHolder(TipItemAdapter adapter, RelativeLayout layout) {
        super(layout);
        this.adapter = adapter;
        DialogActionsBinding actionBinding = DialogActionsBinding.bindVariant(layout);

        ActionItemClickListener chatListener = new ActionItemClickListener(this, 0);
        actionBinding.chatNowAction.setOnClickListener(chatListener);

        ActionItemClickListener deleteListener = new ActionItemClickListener(this, 1);
        actionBinding.delete.setOnClickListener(deleteListener);

        ActionItemClickListener cancelListener = new ActionItemClickListener(this, 2);
        actionBinding.cancel.setOnClickListener(cancelListener);
    }
}
