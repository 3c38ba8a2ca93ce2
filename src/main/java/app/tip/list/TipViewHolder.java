package app.tip.list;

import android.widget.RelativeLayout;
import android.widget.TextView;

import bindings.AppIntroBinding;

/**
 * Row holder for a tip. The kind numbers 0 to 4 map the chat, tip, publish, remove and delete
 * buttons to the cases in TipItemClickListener.
 */
public final class TipViewHolder extends BaseTipViewHolder {
    public final AppIntroBinding binding;

    public TipViewHolder(RelativeLayout layout) {
        super(layout);
        this.binding = AppIntroBinding.bindRelative(layout);
        ((TextView) this.binding.chatButton).setOnClickListener(new TipItemClickListener(this, 0));
        ((TextView) this.binding.tipButton).setOnClickListener(new TipItemClickListener(this, 1));
        ((TextView) this.binding.publishButton).setOnClickListener(new TipItemClickListener(this, 2));
        ((TextView) this.binding.removeButton).setOnClickListener(new TipItemClickListener(this, 3));
        ((TextView) this.binding.deleteButton).setOnClickListener(new TipItemClickListener(this, 4));
    }
}
