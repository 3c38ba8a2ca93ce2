/*
 * Handles taps on the delete and cancel buttons of a food delete-confirmation row. Index 0
 * confirms the delete and any other index cancels it; both clear the item's confirmation flag and
 * report the holder's adapter position to its callbacks.
 */
package app.event.items;

import android.view.View;

public final class FoodActionClickListener implements View.OnClickListener
{
    public final int index;
    public final FoodActionHolder holder;

    public FoodActionClickListener(FoodActionHolder holder, int index)
    {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        FoodActionCallback callbacks;
        switch (this.index) {
            case 0:
            {
                callbacks = this.holder.callbacks;
                // With no callbacks set, the tap does nothing and ShowDeleteConfirmation stays
                // true. Otherwise the flag is cleared before reporting, so
                // FoodAdapter.getItemViewType gives this item type 0 on any later rebind.
                if (callbacks != null) {
                    this.holder.item.ShowDeleteConfirmation = false;
                    callbacks.onDeleteConfirmed(this.holder.getAdapterPosition());
                    return;
                }
                return;
            }
            default:
            {
                callbacks = this.holder.callbacks;
                if (callbacks != null) {
                    this.holder.item.ShowDeleteConfirmation = false;
                    callbacks.onDeleteCancelled(this.holder.getAdapterPosition());
                    return;
                }
                return;
            }
        }
    }
}
