/*
 * Applies one bill-section click to the shared BillBinder: it first reads the inputs into the
 * bill, then changes the one setting chosen by kind, then has the owner recompute and redraw the
 * bill.
 */
package com.galvator.tipcalculator.velridor.component;

import android.view.View;

import billing.BillBinder;

/**
 * Clicks in the editor's bill section, by kind: 0 split by the participant list, 1 split into a
 * number of shares, 2 the round-up box, 3 the currency field, 4 clear the bill, 5 the bill field,
 * 6 the tips-percent box, 7 the tips-amount box. Each ends by working the bill out again.
 */
public final class BillClickListener implements View.OnClickListener {
    public final int kind;
    public final BillBinder binder;

    public BillClickListener(BillBinder binder, int kind) {
        this.kind = kind;
        this.binder = binder;
    }

    @Override
    public final void onClick(View view) {
        // Read first so values typed but not yet confirmed are part of the bill before it is
        // worked out again.
        binder.readBill();
        switch (kind) {
            case 0:
                binder.payment.UseParticipantList = true;
                break;
            case 1:
                binder.payment.UseParticipantList = false;
                break;
            case 2:
                // Copies the box's state after the click has already toggled it.
                binder.owner.AutomaticallyRoundUp = binder.editorBinding.roundUpCheckBox.isChecked();
                break;
            case 3:
                binder.editorBinding.currencyInput.requestFocus();
                break;
            case 4:
                binder.payment.BillTotal = 0d;
                break;
            case 5:
                binder.editorBinding.billTotalInput.requestFocus();
                break;
            case 6:
                binder.payment.UsePercent = true;
                break;
            // Covers kind 7 and also any kind outside 0 to 6.
            default:
                binder.payment.UsePercent = false;
                break;
        }
        // Runs for every kind, including 3 and 5, which only move focus.
        binder.owner.updateBill();
    }
}
