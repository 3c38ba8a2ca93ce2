/*
 * Tip row holder for a ConstraintLayout row, with view type 0. It binds the row's views through
 * TipListItemBinding and sends clicks on the whole row to a SharedClickListener. Its bind and
 * unbind do nothing.
 */
package app.tip.list;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.TipListItemBinding;

public final class ConstraintTipViewHolder extends BaseTipViewHolder {
    public final TipListItemBinding binding;
    public static final int VIEW_TYPE = 0;

    public ConstraintTipViewHolder(ConstraintLayout constraint) {
        super(constraint);
        this.binding = TipListItemBinding.bindConstraint(constraint);
        constraint.setOnClickListener(new com.galvator.tipcalculator.ui.SharedClickListener(13, this));
    }

    @Override
    public void bind() {
    }

    @Override
    public void unbind() {
    }
}
