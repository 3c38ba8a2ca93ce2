/*
 * Holds the editable food row: name, amount and price fields plus a currency label. Each field is
 * wired to FoodFocusListener and FoodEditorListener with the same index, so both paths update the
 * same FoodItem property.
 */
package app.event.items;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvator.libs.AppStorage;
import com.galvator.tipcalculator.R;

import input.EditTextSetup;

public final class FoodItemHolder extends FoodBaseHolder
{
    public final EditText amountField;
    public final EditText nameField;
    public final EditText priceField;
    public final TextView unitLabel;

    public FoodItemHolder(RelativeLayout root)
    {
        super(root);

        // The views are looked up without null checks; FoodAdapter builds this holder only after
        // confirming that all four ids exist.
        this.amountField = (EditText) root.findViewById(R.id.amount);
        this.nameField = (EditText) root.findViewById(R.id.name);
        this.priceField = (EditText) root.findViewById(R.id.price);
        this.unitLabel = (TextView) root.findViewById(R.id.unit);

        this.nameField.setOnFocusChangeListener(new FoodFocusListener(this, 0));
        this.nameField.setOnEditorActionListener(new FoodEditorListener(this, 0));
        this.amountField.setOnEditorActionListener(new FoodEditorListener(this, 1));
        this.amountField.setOnFocusChangeListener(new FoodFocusListener(this, 1));
        // Only the price field goes through EditTextSetup.setupPriceField.
        EditTextSetup.setupPriceField(this.priceField);
        this.priceField.setOnEditorActionListener(new FoodEditorListener(this, 2));
        this.priceField.setOnFocusChangeListener(new FoodFocusListener(this, 2));
        this.unitLabel.setText(AppStorage.getCurrencyUnit());
    }

    @Override
    public final void refresh()
    {
    }

    @Override
    public final void reset()
    {
    }
}
