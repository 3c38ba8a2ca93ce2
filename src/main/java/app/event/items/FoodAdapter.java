/*
 * Adapts a list of FoodItem objects for a RecyclerView, showing each as an editable food row or,
 * when its ShowDeleteConfirmation flag is set, as a delete-confirmation row. onCreateViewHolder
 * inflates and checks the layout for the chosen type, and points the holder's callbacks at the
 * shared eventHandler. onBindViewHolder resets the holder, attaches the item, fills the editable
 * fields and then refreshes.
 */
package app.event.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterBase;
import androidx.recyclerview.widget.ViewHolderBase;

import app.connection.CallbackDispatcher;

import com.galvator.libs.AppStorage;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.objects.FoodItem;

import java.util.ArrayList;

import util.FoodNumberParser;

public final class FoodAdapter extends AdapterBase
{
    /**
     * The constructor replaces this initial empty list with the caller's own list, so later
     * changes the caller makes show up in getItemCount.
     */
    public ArrayList items = new ArrayList<>();
    public FoodActionCallback callbacks;
    public FoodItem newItem = new FoodItem();
    /**
     * Given to every created holder as its callbacks, so delete and cancel taps on confirmation
     * rows are reported through it.
     */
    public final CallbackDispatcher eventHandler = new CallbackDispatcher(2, this);

    public FoodAdapter(ArrayList items)
    {
        this.items = items;
    }

    @Override
    public final int getItemCount()
    {
        return this.items.size();
    }

    // View type 1 is the delete confirmation row
    @Override
    public final int getItemViewType(int position)
    {
        ArrayList items = this.items;
        // An empty list gives type 0 without being indexed.
        if (items.size() == 0) {
            return 0;
        } else if (((FoodItem) items.get(position)).ShowDeleteConfirmation) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position)
    {
        FoodBaseHolder holder = (FoodBaseHolder) viewHolder;
        ArrayList items = this.items;
        // An empty list skips binding. reset runs before the new item is attached and refresh runs
        // after the fields are filled. Confirmation holders receive only the item, which their
        // click listener needs in order to clear its flag.
        if (items.size() != 0) {
            holder.reset();
            FoodItem item = (FoodItem) items.get(position);
            holder.item = item;
            if (holder instanceof FoodItemHolder) {
                FoodItemHolder itemHolder = (FoodItemHolder) holder;
                String name = item.Name;
                itemHolder.nameField.setText(name);
                // Amount is shown as its plain string value, while price goes through
                // FoodNumberParser.format.
                String amount = String.valueOf(item.Amount);
                itemHolder.amountField.setText(amount);
                String price = FoodNumberParser.format(item.Price);
                itemHolder.priceField.setText(price);
                itemHolder.unitLabel.setText(AppStorage.getCurrencyUnit());
            }
            holder.refresh();
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView recyclerView, int viewType)
    {
        Context context = recyclerView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        FoodBaseHolder holder;
        String resourceName;

        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.food_item, null, false);
            // Each required child id is checked in turn, and i keeps the id under test, so the
            // exception names the first missing view. For example, with amount and name present
            // but price absent, i holds R.id.price when the chain stops.
            int i = R.id.amount;
            if (androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.amount) != null) {
                i = R.id.name;
                if (androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.name) != null) {
                    i = R.id.price;
                    if (androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.price) != null) {
                        i = R.id.unit;
                        if (androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.unit) != null) {
                            final RelativeLayout layout = (RelativeLayout) itemView;
                            holder = new FoodItemHolder(layout);
                            holder.callbacks = this.eventHandler;
                            return holder;
                        }
                    }
                }
            }
            resourceName = itemView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Any view type other than 0 gets the delete-confirmation layout, checked the same way for
        // cancel and then delete.
        View itemLayout = inflater.inflate(R.layout.list_item_action_delete, null, false);
        int i = R.id.cancel;
        if (androidx.viewbinding.ViewBindings.findChildViewById(itemLayout, R.id.cancel) != null) {
            i = R.id.delete;
            if (androidx.viewbinding.ViewBindings.findChildViewById(itemLayout, R.id.delete) != null) {
                final RelativeLayout layout = (RelativeLayout) itemLayout;
                holder = new FoodActionHolder(layout);
                holder.callbacks = this.eventHandler;
                return holder;
            }
        }

        resourceName = itemLayout.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
