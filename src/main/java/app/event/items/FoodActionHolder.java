/*
 * Builds the food list's delete-confirmation row holder, wiring its delete button to
 * FoodActionClickListener index 0 and its cancel button to index 1.
 */
package app.event.items;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvator.tipcalculator.R;

public final class FoodActionHolder extends FoodBaseHolder
{
    public FoodActionHolder(RelativeLayout root)
    {
        super(root);

        TextView deleteButton = (TextView) root.findViewById(R.id.delete);
        TextView cancelButton = (TextView) root.findViewById(R.id.cancel);

        deleteButton.setOnClickListener(new FoodActionClickListener(this, 0));
        cancelButton.setOnClickListener(new FoodActionClickListener(this, 1));
    }
}
