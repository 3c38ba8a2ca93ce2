/*
 * Text watcher for the paid amount field. After every edit it parses the text into the holder
 * item's PaidAmount and shows the balance message for that amount. The other two callbacks do
 * nothing.
 */
package app.tip.list;

import android.text.Editable;
import android.text.TextWatcher;

import amounts.NumberParser;

public final class PaidAmountWatcher implements TextWatcher {
    public final ParticipantRowViewHolder holder;

    public PaidAmountWatcher(ParticipantRowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        holder.item.PaidAmount = NumberParser.parseAmount(s.toString());
        // Passes the value just parsed, so the message follows each keystroke.
        holder.showBalanceMessage(holder.item.PaidAmount);
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
