/*
 * Handles the keyboard action on one of a food row's three fields, chosen by index: 0 for name, 1
 * for amount, any other for price. Each case may hide the keyboard, then copies the field text
 * into the holder's FoodItem. For the numeric fields it also writes the parsed value back in
 * formatted form.
 */
package app.event.items;

import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.TextView;

import com.galvator.libs.AppStorage;

import util.FoodNumberParser;

public final class FoodEditorListener implements TextView.OnEditorActionListener
{
    public final int index;
    public final FoodItemHolder holder;

    public FoodEditorListener(FoodItemHolder holder, int index)
    {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        String text;
        switch (this.index) {
            case 0:
            {
                // Only the DONE, GO, NONE and UNSPECIFIED actions call AppStorage.hideKeyboard. The item is updated for every code.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(textView);
                }
                text = textView.getText().toString();
                this.holder.item.Name = text;
                break;
            }
            case 1:
            {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(textView);
                }
                text = textView.getText().toString();
                // Writing the formatted value back replaces the raw typed text with what was
                // actually stored, so the field shows the parsed amount.
                this.holder.item.Amount = FoodNumberParser.parseAmount(text);
                this.holder.amountField.setText(FoodNumberParser.format(this.holder.item.Amount));
                break;
            }
            default:
            {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(textView);
                }
                text = textView.getText().toString();
                this.holder.item.Price = FoodNumberParser.parsePrice(text);
                this.holder.priceField.setText(FoodNumberParser.format(this.holder.item.Price));
                break;
            }
        }
        // Returning true tells the TextView the action was consumed. An empty field returns false
        // and leaves the action to default handling, but the item has already been updated by
        // then, for example with parsePrice applied to the empty text.
        return !text.isEmpty();
    }
}
