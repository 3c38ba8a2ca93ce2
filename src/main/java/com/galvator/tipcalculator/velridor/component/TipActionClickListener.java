/*
 * A single click listener serves several bill editor controls, and the creator picks the kind.
 * Most kinds change payment or editor state and have the owning editor recompute the bill, usually
 * after the binder rereads it. Other kinds open a publish confirmation dialog or reveal the
 * sponsor or participant section and scroll to it.
 */
package com.galvator.tipcalculator.velridor.component;

import billing.BillBinder;
import android.view.View;
import android.widget.CheckBox;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.velridor.object.TipBillPayment;

import app.datetime.DateUtils;

import app.dialog.PopupDialog;

import app.tip.list.TipActionTask;

import ui.binding.EditorBinding;


public final class TipActionClickListener implements View.OnClickListener {
    public final int kind;
    public final BillBinder owner;

    public TipActionClickListener(BillBinder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object eventEditor;
        boolean isChecked;
        switch (this.kind) {
            case 0:
                // In every kind that calls both, readBill() runs before updateBill().
                owner.readBill();
                owner.owner.updateBill();
                return;
            // Stamps the current date and time, then runs only updateBill(), not readBill().
            case 1:
                owner.payment.TipDate = DateUtils.getCurrentDateTime();
                owner.owner.updateBill();
                return;
            case 2:
                // The round-up flag is copied from the checkbox before the bill is reread, so the
                // recomputation sees the new setting.
                owner.owner.AutomaticallyRoundUp = owner.editorBinding.roundUpCheck.isChecked();
                owner.readBill();
                owner.owner.updateBill();
                return;
            case 3:
                // The dialog gets the confirmation title and text, the later and publish button
                // labels, and a kind 1 TipActionTask bound to this binder.
                new PopupDialog().show(AppUtils.getString(R.string.publish_confirmation), AppUtils.getString(R.string.publish_confirmation_des), AppUtils.getString(R.string.later), AppUtils.getString(R.string.publish), new TipActionTask(1, owner));
                return;
            case 4:
                // Kinds 4 and 5 make a section visible and then smooth-scroll the editor to that
                // section's top.
                owner.owner.binding.sponsorSection.root.setVisibility(View.VISIBLE);
                owner.owner.binding.scrollView.smoothScrollTo(0, owner.owner.binding.sponsorSection.root.getTop());
                return;
            case 5:
                owner.owner.binding.participantSection.root.setVisibility(View.VISIBLE);
                owner.owner.binding.scrollView.smoothScrollTo(0, owner.owner.binding.participantSection.root.getTop());
                return;
            case 6:
                // Kind 6 and the default kind make the percent and amount checkboxes exclusive:
                // checking one unchecks the other and disables its input. UsePercent is read back
                // from percentCheck in both kinds, so checking amount sets it to false.
                isChecked = ((CheckBox) view).isChecked();
                owner.editorBinding.amountCheck.setChecked(!isChecked);
                owner.editorBinding.amountInput.setEnabled(!isChecked);
                eventEditor = owner.payment;
                ((TipBillPayment) eventEditor).UsePercent = owner.editorBinding.percentCheck.isChecked();
                owner.readBill();
                owner.owner.updateBill();
                return;
            default:
                isChecked = ((CheckBox) view).isChecked();
                owner.editorBinding.percentCheck.setChecked(!isChecked);
                owner.editorBinding.percentInput.setEnabled(!isChecked);
                eventEditor = owner.payment;
                ((TipBillPayment) eventEditor).UsePercent = owner.editorBinding.percentCheck.isChecked();
                owner.readBill();
                owner.owner.updateBill();
                return;
        }
    }
}
