/*
 * Finds the bill section's views once so callers can reach them as fields. Several fields are
 * second names for one view: roundUpCheck and roundUpCheckBox, amountCheck and tipsAmountButton,
 * percentCheck and tipsPercentButton, amountInput and tipsAmountInput, percentInput and
 * tipsPercentInput. Assigning a new view to one name does not update its partner.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.galvator.tipcalculator.R;

/**
 * The bill section of the tip editor. The percent and amount boxes are also the tips-percent and
 * tips-amount buttons, their inputs the tips inputs.
 */
public final class EditorBinding {
    public CheckBox roundUpCheck, roundUpCheckBox, amountCheck, percentCheck;
    public CompoundButton usePercentSwitch;
    public EditText amountInput, percentInput, currencyInput, billTotalInput, tipsAmountInput, tipsPercentInput,
            splitToInput;
    public View currencyPickerButton, billClearButton, billCalculatorButton, tipsPercentButton, tipsAmountButton,
            participantListButton, sharedButton;
    public TextView sponsorsTotalText, tipsFinalText, finalBillText, tipLabel, shareLabel, splitLabel, amountLabel,
            currencyLabel, eachHasToPayText;

    public static EditorBinding bind(View view) {
        EditorBinding b = new EditorBinding();
        // Each field type must match the layout's widget. The generic findViewById result is cast
        // on assignment, so a roundUp that is not a CheckBox throws ClassCastException.
        b.roundUpCheck = b.roundUpCheckBox = view.findViewById(R.id.roundUp);
        b.amountCheck = view.findViewById(R.id.amountCheck);
        b.percentCheck = view.findViewById(R.id.percentCheck);
        // The tips buttons are these same CheckBoxes, so a click listener set through either name
        // replaces one set through the other.
        b.tipsAmountButton = b.amountCheck;
        b.tipsPercentButton = b.percentCheck;
        b.usePercentSwitch = view.findViewById(R.id.usePercent);
        b.amountInput = b.tipsAmountInput = view.findViewById(R.id.tipsAmount);
        b.percentInput = b.tipsPercentInput = view.findViewById(R.id.tipsPercent);
        b.currencyInput = view.findViewById(R.id.currency);
        b.billTotalInput = view.findViewById(R.id.billTotal);
        b.splitToInput = view.findViewById(R.id.splitTo);
        b.currencyPickerButton = view.findViewById(R.id.currencyPicker);
        b.billClearButton = view.findViewById(R.id.billClear);
        b.billCalculatorButton = view.findViewById(R.id.billCalculator);
        b.participantListButton = view.findViewById(R.id.participantList);
        b.sharedButton = view.findViewById(R.id.shared);
        b.sponsorsTotalText = view.findViewById(R.id.sponsorsTotal);
        b.tipsFinalText = view.findViewById(R.id.tipsFinal);
        b.finalBillText = view.findViewById(R.id.finalBill);
        b.eachHasToPayText = view.findViewById(R.id.eachHasToPay);
        // The label fields read the unit views: tipUnit, shareUnit, splitUnit, amountUnit, and
        // billUnit for currencyLabel.
        b.tipLabel = view.findViewById(R.id.tipUnit);
        b.shareLabel = view.findViewById(R.id.shareUnit);
        b.splitLabel = view.findViewById(R.id.splitUnit);
        b.amountLabel = view.findViewById(R.id.amountUnit);
        b.currencyLabel = view.findViewById(R.id.billUnit);
        return b;
    }
}
