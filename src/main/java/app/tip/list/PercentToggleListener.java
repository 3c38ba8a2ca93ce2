/*
 * Handles the two check boxes of a tip sponsor row. In mode 0 isChecked means percent entry, and
 * in any other mode it means fixed amount entry. Each branch sets the item's UsePercent, enables
 * one input and disables the other, sets the opposite box, and reports the row position to the
 * owner's listener if one is set.
 */
package app.tip.list;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.galvator.tipcalculator.databinding.TipSupporterItemBinding;
import com.galvator.tipcalculator.velridor.object.TipSponsorItem;

import numbers.NumberParser;

public final class PercentToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SupporterViewHolder owner;

    public PercentToggleListener(SupporterViewHolder supporterHolder, int mode) {
        this.mode = mode;
        this.owner = supporterHolder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                owner.item.UsePercent = isChecked;
                TipSupporterItemBinding supporterBinding = owner.binding;
                supporterBinding.percent.setEnabled(isChecked);
                EditText editText = supporterBinding.amount;
                editText.setEnabled(!isChecked);
                // If this changes the other box's state, that box's change listener fires as well.
                supporterBinding.amountCheck.setChecked(!isChecked);
                // The percent is parsed from its text on every toggle, even when percent entry is
                // being turned off.
                owner.item.Percent = NumberParser.parseAmount(supporterBinding.percent.getText().toString());
                TipSponsorItem tipSponsorItem = owner.item;
                if (tipSponsorItem.UsePercent) {
                    // Percent 15 with BillTotal 80 gives 15 * 80 / 100 = 12.0, which is then
                    // written to the amount field.
                    tipSponsorItem.Amount = (tipSponsorItem.Percent * owner.adapter.tipInfo.billPayment.BillTotal) / 100.0d;
                    editText.setText(NumberParser.formatAmount(tipSponsorItem.Amount));
                }
                TipChangeListener tipChangeListener = owner.listener;
                if (tipChangeListener != null) {
                    tipChangeListener.onTipChanged(owner.getAdapterPosition());
                    return;
                }
                return;
            default:
                owner.item.UsePercent = !isChecked;
                TipSupporterItemBinding binding = owner.binding;
                binding.percent.setEnabled(!isChecked);
                binding.percentCheck.setChecked(!isChecked);
                EditText amountEdit = binding.amount;
                amountEdit.setEnabled(isChecked);
                TipSponsorItem item = owner.item;
                // In amount mode the stored Amount is shown as it is and is not recomputed from
                // the percent.
                if (!item.UsePercent) {
                    amountEdit.setText(NumberParser.formatAmount(item.Amount));
                }
                TipChangeListener listener = owner.listener;
                if (listener != null) {
                    listener.onTipChanged(owner.getAdapterPosition());
                    return;
                }
                return;
        }
    }
}
