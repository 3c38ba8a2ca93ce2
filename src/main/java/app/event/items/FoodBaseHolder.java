/*
 * Common base for food list holders: it carries the bound FoodItem and the callbacks, and offers
 * empty reset and refresh hooks that FoodAdapter calls around each bind.
 */
package app.event.items;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ViewHolderBase;

import com.galvator.tipcalculator.ui.event.objects.FoodItem;

public abstract class FoodBaseHolder extends ViewHolderBase
{
    public FoodItem item;
    public FoodActionCallback callbacks;

    public FoodBaseHolder(RelativeLayout rootLayout)
    {
        super(rootLayout);
    }

    public void refresh()
    {
    }

    public void reset()
    {
    }
}
