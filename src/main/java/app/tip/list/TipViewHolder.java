/*
 * Tip row holder for a RelativeLayout row. It binds the row's views and gives each of its five
 * buttons a TipItemClickListener of its own kind.
 */
package app.tip.list;

import android.widget.RelativeLayout;

import bindings.TipListItemBinding;

public final class TipViewHolder extends BaseTipViewHolder {
    public final TipListItemBinding binding;

    public TipViewHolder(RelativeLayout layout) {
        super(layout);
        this.binding = TipListItemBinding.bindRelative(layout);
        // Kinds 0 to 4 must match the cases in TipItemClickListener.onClick. A wrong number sends
        // the button to another action, or kinds beyond 4 fall into deletion.
        this.binding.chatButton.setOnClickListener(new TipItemClickListener(this, 0));
        this.binding.tipButton.setOnClickListener(new TipItemClickListener(this, 1));
        this.binding.publishButton.setOnClickListener(new TipItemClickListener(this, 2));
        this.binding.removeButton.setOnClickListener(new TipItemClickListener(this, 3));
        this.binding.deleteButton.setOnClickListener(new TipItemClickListener(this, 4));
    }
}
