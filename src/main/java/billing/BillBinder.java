/*
 * Moves bill figures between the editor's inputs and a TipBillPayment. readBill parses the inputs
 * into the payment, and bindBill then derives the final total and the per-person share and writes
 * every field back. Calling readBill first stops typed values from being replaced by the payment's
 * older ones.
 */
package billing;

import com.galvator.tipcalculator.velridor.component.TipEventEditor;
import com.galvator.tipcalculator.velridor.object.TipBillPayment;

import parsing.NumberParser;
import ui.binding.EditorBinding;

/**
 * Binds the editor's bill section to its payment: readBill takes the inputs in, bindBill works out
 * the tip, the total and each share and shows them, clearBill empties the worked-out fields.
 */
public final class BillBinder {
    public final int kind;
    /**
     * owner, payment and editorBinding are used without null checks by every method, so all three
     * must be set before the first call.
     */
    public TipEventEditor owner;
    public TipBillPayment payment;
    public EditorBinding editorBinding;
    public boolean initialized = false;

    public BillBinder(int kind) {
        this.kind = kind;
    }

    public final void readBill() {
        payment.BillTotal = NumberParser.parse(editorBinding.billTotalInput.getText().toString());
        payment.TipsPercent = NumberParser.parse(editorBinding.tipsPercentInput.getText().toString());
        payment.TipsAmount = NumberParser.parse(editorBinding.tipsAmountInput.getText().toString());
        payment.UsePercent = editorBinding.percentCheck.isChecked();
        if (!payment.UseParticipantList) {
            // A typed count below 1 is stored as 1. While the participant list drives the split,
            // SplitTo keeps the value set elsewhere, and bindBill disables its input.
            payment.SplitTo = Math.max((int) NumberParser.parse(editorBinding.splitToInput.getText().toString()), 1);
        }
    }

    public final void bindBill() {
        payment.Unit = owner.CurrencyUnit;
        double tips = payment.calculateTips();
        // Example: a bill of 100 with tips of 15 and sponsors of 20 gives 95, which split among 4
        // is 23.75 each; the max below guards a SplitTo of 0.
        payment.FinalBillTotal = payment.BillTotal + tips - payment.SponsorsTotal;
        payment.EachHasToPay = payment.FinalBillTotal / Math.max(payment.SplitTo, 1);
        editorBinding.billTotalInput.setText(formatting.NumberParser.format(payment.BillTotal));
        editorBinding.percentCheck.setChecked(payment.UsePercent);
        editorBinding.amountCheck.setChecked(!payment.UsePercent);
        editorBinding.usePercentSwitch.setChecked(payment.UsePercent);
        editorBinding.tipsPercentInput.setText(formatting.NumberParser.format(payment.TipsPercent));
        // Only the input that matches the tip mode can be edited: percent mode enables the percent
        // field and disables the amount field, and amount mode does the reverse.
        editorBinding.tipsPercentInput.setEnabled(payment.UsePercent);
        editorBinding.tipsAmountInput.setText(formatting.NumberParser.format(payment.TipsAmount));
        editorBinding.tipsAmountInput.setEnabled(!payment.UsePercent);
        editorBinding.splitToInput.setText(String.valueOf(payment.SplitTo));
        editorBinding.splitToInput.setEnabled(!payment.UseParticipantList);
        editorBinding.roundUpCheckBox.setChecked(owner.AutomaticallyRoundUp);
        editorBinding.tipsFinalText.setText(owner.formatAmount(payment.TipsFinal));
        editorBinding.finalBillText.setText(owner.formatAmountWithUnit(payment.FinalBillTotal));
        editorBinding.eachHasToPayText.setText(owner.formatAmountWithUnit(payment.EachHasToPay));
    }

    public final void clearBill() {
        editorBinding.tipsFinalText.setText("");
        editorBinding.finalBillText.setText("");
    }
}
