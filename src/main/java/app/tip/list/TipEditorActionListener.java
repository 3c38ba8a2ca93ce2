/*
 * Handles the keyboard action of a sponsor row's name, percent or amount field. Each case may hide
 * the keyboard and stores the field's text in holder.item. For percent or amount, it also rewrites
 * the amount field and tells holder.listener which position changed. The return value reports
 * whether the field held any text.
 */
package app.tip.list;

import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.TextView;

import com.galvator.libs.AppStorage;
import com.galvator.tipcalculator.velridor.object.TipSponsorItem;

/**
 * kind 0 edits Name, 1 edits Percent and any other value edits Amount; the choice is fixed when
 * the listener is created.
 */
public final class TipEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final SupporterViewHolder holder;

    public TipEditorActionListener(SupporterViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean isEmptyText;

        switch (kind) {
            case 0:
                // getClass() on a null holder throws NullPointerException here, before any field
                // is read or written.
                holder.getClass();
                // NEXT, SEARCH and SEND leave the keyboard open.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(view);
                }
                String newName = view.getText().toString();
                // A name change updates the item only; no listener is notified.
                holder.item.Name = newName;
                // An empty name is still stored on the item before the false return.
                isEmptyText = newName.isEmpty();
                break;
            case 1:
                holder.getClass();
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(view);
                }
                String percentText = view.getText().toString();
                // The percent is parsed by NumberParser and stored before Amount is derived from
                // it.
                double newPercent = numbers.NumberParser.parseNumber(percentText);
                holder.item.Percent = newPercent;
                TipSponsorItem item = holder.item;
                // The amount field is recomputed from BillTotal; for example, 10 percent of 250
                // gives 25.
                double newAmount = (item.Percent * holder.adapter.tipInfo.billPayment.BillTotal) / 100.0;
                item.Amount = newAmount;
                // The amount field, not the percent field, receives the new value, so the two
                // inputs stay consistent.
                holder.binding.amount.setText(numbers.NumberParser.formatAmount(newAmount));
                TipChangeListener listener = holder.listener;
                if (listener != null) {
                    // The listener is told the holder's current adapter position after Percent and
                    // Amount are both set.
                    listener.onTipChanged(holder.getAdapterPosition());
                }
                // This is based on the raw text, not on the parsed value.
                isEmptyText = percentText.isEmpty();
                break;
            default:
                holder.getClass();
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(view);
                }
                String amountText = view.getText().toString();
                // Editing the amount leaves Percent unchanged, and only Amount is replaced.
                double newAmount2 = numbers.NumberParser.parseNumber(amountText);
                holder.item.Amount = newAmount2;
                // The field is rewritten with formatAmount's form of the parsed number, replacing
                // what was typed.
                holder.binding.amount.setText(numbers.NumberParser.formatAmount(holder.item.Amount));
                TipChangeListener listener2 = holder.listener;
                if (listener2 != null) {
                    listener2.onTipChanged(holder.getAdapterPosition());
                }
                isEmptyText = amountText.isEmpty();
                break;
        }
        // Returns false for empty text, leaving the event unconsumed; by then the item has already
        // been updated.
        return !isEmptyText;
    }
}
