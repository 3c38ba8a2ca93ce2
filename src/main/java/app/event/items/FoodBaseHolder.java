package app.event.items;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.o1_2;

import com.galvator.tipcalculator.ui.event.objects.FoodItem;

/**
 * Shared base for both food row types. The adapter assigns item and callbacks.
 */
public abstract class FoodBaseHolder extends o1_2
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
