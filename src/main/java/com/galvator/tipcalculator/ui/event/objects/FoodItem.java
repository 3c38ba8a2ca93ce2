/*
 * Holds one food or drink line with its name, count and price; ShowDeleteConfirmation is screen
 * state that takes no part in equality or hashing.
 */
package com.galvator.tipcalculator.ui.event.objects;

import java.util.Objects;

import annotation.NotSerialized;

public class FoodItem implements Cloneable
{
    public String Name;
    public int Amount;
    public double Price;

    @NotSerialized
    public boolean ShowDeleteConfirmation;

    public FoodItem()
    {
        Name = "";
        // A new line counts one unit, so adding an item never starts at zero.
        Amount = 1;
        Price = 0;
        ShowDeleteConfirmation = false;
    }

    public FoodItem(int index)
    {
        // Numbered default name: index 3 gives "Food 3".
        Name = "Food " + index;
        Amount = 1;
        Price = 0;
        ShowDeleteConfirmation = false;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof FoodItem)) return false;
        FoodItem item = (FoodItem) o;
        // Double.compare makes NaN prices equal to each other and keeps 0.0 and -0.0 apart, unlike
        // ==.
        return Amount == item.Amount && Double.compare(item.Price, Price) == 0 && Objects.equals(Name, item.Name);
    }

    @Override
    public final int hashCode()
    {
        return Objects.hash(Name, Amount, Price);
    }

    @Override
    public final String toString()
    {
        // Price is left out of this text even though it takes part in equality.
        return "FoodItem{" +
                "Name='" + Name + '\'' +
                ", Amount=" + Amount +
                '}';
    }

    @Override
    public final Object clone()
    {
        try
        {
            // The copy is shallow: Name points to the same String. Because the class is Cloneable,
            // the fallback below is reached only if cloning is refused.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            e.printStackTrace();
        }
        return new FoodItem();
    }
}
