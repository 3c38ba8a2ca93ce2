/*
 * Copies a food row field back into its FoodItem whenever that field's focus changes, with index 0
 * for name, 1 for amount and any other for price.
 */
package app.event.items;

import android.view.View;

import util.FoodNumberParser;

public final class FoodFocusListener implements View.OnFocusChangeListener
{
    public final int index;
    public final FoodItemHolder holder;

    public FoodFocusListener(FoodItemHolder holder, int index)
    {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        // hasFocus is not checked, so the copy runs both when the field gains focus and when it
        // loses it. Unlike FoodEditorListener, the field text is not rewritten.
        switch (this.index) {
            case 0:
            {
                this.holder.item.Name = this.holder.nameField.getText().toString();
                return;
            }
            case 1:
            {
                this.holder.item.Amount = FoodNumberParser.parseAmount(this.holder.amountField.getText().toString());
                return;
            }
            default:
            {
                this.holder.item.Price = FoodNumberParser.parsePrice(this.holder.priceField.getText().toString());
                return;
            }
        }
    }
}
