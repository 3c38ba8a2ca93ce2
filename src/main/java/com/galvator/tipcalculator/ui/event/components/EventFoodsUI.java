/*
 * Shows a list of FoodItem in a RecyclerView through a FoodAdapter, with swipe handling and an
 * undo bar. setUpAdapter must run before addItem, commitPendingItem or showRemovedSnackbar, which
 * read foodAdapter and recyclerView. addItem and commitPendingItem append to the adapter's items
 * and notify it. addToItems and clearItems change Items without any notification. A swipe flips an
 * item's ShowDeleteConfirmation, and getTotalPrice sums Items.
 */
package com.galvator.tipcalculator.ui.event.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewHolderBase;
import androidx.recyclerview.widget.ItemTouchHelperCallback;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.SharedClickListener;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.objects.FoodItem;

import app.event.items.FoodActionCallback;
import app.event.items.FoodActionHolder;
import app.event.items.FoodAdapter;
import app.event.items.FoodItemHolder;
import listeners.EventFoodsCallback;
import messages.MessageBar;
import ads.loader.ResourceUtils;
import serialization.NotSerialized;

import java.util.ArrayList;

public class EventFoodsUI{

    @NotSerialized
    FoodAdapter foodAdapter;
    @NotSerialized
    RecyclerView recyclerView;

    /**
     * Appends the adapter's pending newItem at the end and reports its index, the size minus one,
     * to the adapter and then to the callbacks. Example: with 3 items present, the new item lands
     * at position 3.
     */
    public static void commitPendingItem(EventFoodsUI info){
        FoodAdapter adapter = info.foodAdapter;
        FoodItem item = adapter.newItem;
        ArrayList items = adapter.items;
        items.add(item);
        int position = items.size() - 1;
        adapter.notifyItemInserted(position);
        FoodActionCallback callbacks = adapter.callbacks;
        // callbacks may be null; in that case only the listener call is skipped, and the adapter
        // has already been notified.
        if(callbacks != null){
            callbacks.onItemAdded(position);
        }
    }
    public int Id;

    ArrayList<FoodItem> Items;

    /**
     * This repeats the steps of commitPendingItem for an item the caller passes in. foodAdapter is
     * dereferenced directly, so calling this before setUpAdapter throws a NullPointerException.
     */
    public final void addItem(FoodItem item){
        FoodAdapter adapter = this.foodAdapter;
        ArrayList items = adapter.items;
        items.add(item);
        int position = items.size() - 1;
        adapter.notifyItemInserted(position);
        FoodActionCallback callbacks = adapter.callbacks;
        if(callbacks != null){
            callbacks.onItemAdded(position);
        }
    }
    /**
     * The adapter is not told about this change, so a bound list refreshes only when something
     * else notifies it.
     */
    public final void addToItems(FoodItem foodItem){
        Items.add(foodItem);
    }
    public final void clearItems(){
        Items.clear();
    }

    public EventFoodsUI(){
        Id = 0;
        Items = new ArrayList<FoodItem>();

    }

public final void setUpAdapter(RecyclerView recyclerView, EventFoodsCallback tipPercentHandler){
    this.recyclerView = recyclerView;
    // A repeat call only stores the new RecyclerView and returns. It does not set an adapter or
    // attach a touch helper to that view.
    if(foodAdapter != null){
        return;
    }
    foodAdapter = new FoodAdapter(Items);
    this.foodAdapter.callbacks = tipPercentHandler;
    recyclerView.setAdapter(this.foodAdapter);

    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new MyItemTouchHelperCallback());
    itemTouchHelper.attachToRecyclerView(recyclerView);
    // The callback passed in as tipPercentHandler becomes the adapter's callbacks, which addItem
    // and commitPendingItem call after inserts.
    this.foodAdapter.notifyDataSetChanged();
}
public final void showRemovedSnackbar(){
    FoodItem item = this.foodAdapter.newItem;
    // The message is the pending item's name followed by the removed text. The undo action is a
    // SharedClickListener carrying code 19 and this UI.
    MessageBar snackbar = MessageBar.make(this.recyclerView, String.format("%s %s", item.Name, AppUtils.getString(R.string.removedd)), 0);
    snackbar.setAction(AppUtils.getString(R.string.undo), new SharedClickListener(19, this));
    snackbar.setActionTextColor(Color.YELLOW);
    snackbar.show();
}

    public final int getItemCount(){
        return Items.size();
    }
public final double getTotalPrice(){
    double total = 0.0;
    for(FoodItem item: Items){
        // Sums Amount times Price over Items. Example: 2 × 4.50 + 1 × 3.00 = 12.00. An empty list
        // gives 0.0.
        total += item.Amount * item.Price;
    }
    return total;
}
/**
 * An inner class, so it reads the enclosing instance's foodAdapter when a swipe ends.
 */
public class MyItemTouchHelperCallback extends ItemTouchHelperCallback{
    private final ColorDrawable background = new ColorDrawable(ResourceUtils.getColor(R.color.danger_trans));


    public MyItemTouchHelperCallback(){
        super();
    }
    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, ViewHolderBase viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive){
        final float percent = 8.0f;
        // The base class gets one eighth of the horizontal offset, so the row moves 8 px for a 64
        // px swipe while the background follows the full dX.
        super.onChildDraw(c, recyclerView, viewHolder, dX / percent, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        int iconMargin = 20;

        // The background runs from the swiped edge to dX plus a 20 px margin. Example: dX 100 on a
        // row whose left is 0 covers 0 to 120. When dX is 0, the bounds collapse and nothing
        // visible is drawn.
        if(dX > 0){
            background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + ((int)dX) + iconMargin, itemView.getBottom());
        }else if (dX < 0){
            background.setBounds(itemView.getRight() + ((int)dX) - iconMargin, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        }else{
        background.setBounds(0, 0, 0, 0);
        }
        background.draw(c);
    }
    @Override
    public final void clearView(){

    }

    @Override
    public final void onSwiped(ViewHolderBase viewHolder, int direction){
        int pos = viewHolder.getAdapterPosition();
        FoodAdapter adapter = foodAdapter;
        // Any other pairing leaves ShowDeleteConfirmation untouched, but adapter.notifyItemChanged(pos) still
        // runs.
        if(viewHolder.itemViewType ==  0){

            if(direction == ItemTouchHelper.RIGHT){
                //swiped right
                ((FoodItem) adapter.items.get(pos)).ShowDeleteConfirmation = true;
            }
        }else if (viewHolder.itemViewType ==  1){

            if( direction == ItemTouchHelper.LEFT){
                //swiped left
                ((FoodItem) adapter.items.get(pos)).ShowDeleteConfirmation = false;
            }
        }
        adapter.notifyItemChanged(pos);
    }
    @Override
    public final int getSwipeDirs(RecyclerView recyclerView, ViewHolderBase viewHolder){
        // Item rows may swipe only right and action rows only left; any other holder gets the base
        // class default.
        if(viewHolder instanceof FoodItemHolder){
            //then allow only swipe right
            return ItemTouchHelper.RIGHT;
        }else if(viewHolder instanceof FoodActionHolder){
            //allow only swipe left
            return ItemTouchHelper.LEFT;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }
}



}
