package com.galvator.tipcalculator.velridor.component;

import android.view.View;
import android.widget.CheckBox;

import com.facebook.internal.v0_2;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.velridor.object.TipBillPayment;

import app.datetime.DateUtils;

import app.dialog.PopupDialog;

import app.tip.list.TipActionTask;

import ui.binding.EditorBinding;

import ui.binding.MainBinding;

/**
 * One click listener for several editor controls; kind selects the action.
 */
public final class TipActionClickListener implements View.OnClickListener {
    public final int kind;
    public final t3.b_2 target;

    public TipActionClickListener(t3.b_2 owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object eventEditor;
        boolean isChecked;
        t3.b_2 owner = this.target;
        switch (this.kind) {
            case 0:
                owner.d();
                owner.t();
                return;
            // Stamps the current date and time, then runs only t(), not d().
            case 1:
                ((TipBillPayment) owner.M).TipDate = DateUtils.getCurrentDateTime();
                owner.t();
                return;
            case 2:
                ((TipEventEditor) owner.L).AutomaticallyRoundUp = ((EditorBinding) owner.N).roundUpCheck.isChecked();
                owner.d();
                owner.t();
                return;
            case 3:
                // Confirmation dialog with later and publish buttons; TipActionTask(1, owner) is
                // the action handed to it.
                new PopupDialog().show(v0_2.o(R.string.publish_confirmation), v0_2.o(R.string.publish_confirmation_des), v0_2.o(R.string.later), v0_2.o(R.string.publish), new TipActionTask(1, owner));
                return;
            case 4:
                ((TipEventEditor) owner.L).binding.sponsorSection.a.setVisibility(0);
                ((MainBinding) ((TipEventEditor) owner.L).binding).scrollView.smoothScrollTo(0, ((TipEventEditor) owner.L).binding.sponsorSection.a.getTop());
                return;
            case 5:
                ((TipEventEditor) owner.L).binding.participantSection.a.setVisibility(0);
                ((MainBinding) ((TipEventEditor) owner.L).binding).scrollView.smoothScrollTo(0, ((TipEventEditor) owner.L).binding.participantSection.a.getTop());
                return;
            // Case 6 and default mirror each other: checking one box unchecks the other and
            // disables its input. UsePercent always follows percentCheck. Example: checking
            // percent disables the amount input and sets UsePercent to true.
            case 6:
                isChecked = ((CheckBox) view).isChecked();
                ((EditorBinding) owner.N).amountCheck.setChecked(!isChecked);
                ((EditorBinding) owner.N).amountInput.setEnabled(!isChecked);
                eventEditor = owner.M;
                ((TipBillPayment) eventEditor).UsePercent = ((EditorBinding) owner.N).percentCheck.isChecked();
                owner.d();
                owner.t();
                return;
            default:
                isChecked = ((CheckBox) view).isChecked();
                ((EditorBinding) owner.N).percentCheck.setChecked(!isChecked);
                ((EditorBinding) owner.N).percentInput.setEnabled(!isChecked);
                eventEditor = owner.M;
                ((TipBillPayment) eventEditor).UsePercent = ((EditorBinding) owner.N).percentCheck.isChecked();
                owner.d();
                owner.t();
                return;
        }
    }
}
