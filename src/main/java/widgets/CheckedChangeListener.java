/*
 * Switch listener that copies the checked state into a BillBinder's payment and asks the binder's
 * owner to recompute the bill.
 */
package widgets;

import android.widget.CompoundButton;

import billing.BillBinder;

/**
 * Checked-state changes of an editor switch; kind 2 is the bill's use-percent switch.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Every kind casts target to BillBinder, so target must be one or a ClassCastException is
        // thrown.
        BillBinder binder = (BillBinder) target;
        // The order is readBill, then set UsePercent, then updateBill, so the update sees the new
        // switch state.
        binder.readBill();
        binder.payment.UsePercent = isChecked;
        binder.owner.updateBill();
    }
}
