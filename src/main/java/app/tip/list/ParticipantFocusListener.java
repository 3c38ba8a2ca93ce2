/*
 * Focus listener for participant fields, chosen by kind.
 */
package app.tip.list;

import android.view.View;

import amounts.NumberParser;

public final class ParticipantFocusListener implements View.OnFocusChangeListener {
    public final ParticipantRowViewHolder holder;

    public ParticipantFocusListener(ParticipantRowViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                // Kind 0 copies the name text into the item on every focus change, whether focus
                // is gained or lost.
                holder.item.Name = holder.nameInput.getText().toString();
                return;
            default:
                holder.item.PaidAmount = NumberParser.parseAmount(holder.paidAmountInput.getText().toString());
                // The amount is parsed and reformatted on both gain and loss of focus, but the
                // balance message appears only when focus is gained.
                holder.paidAmountInput.setText(NumberParser.formatAmount(holder.item.PaidAmount));
                if (hasFocus) holder.showBalanceMessage(holder.item.PaidAmount);
        }
    }

    public final int kind;
}
