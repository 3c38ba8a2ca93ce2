/*
 * Shows a list of WhoItem guests in a RecyclerView through a WhoAdapter, with swipe handling, an
 * undo bar and a count of accepted guests. setUpAdapter hands the adapter Items, eventInfo and two
 * handlers. It must run before addItem, commitPendingContact or showRemovedSnackbar, which read
 * whoAdapter and recyclerView. addItem and commitPendingContact append to the adapter's whoItems
 * and notify it, while addToItems and clearItems change Items silently. notifyAdapter is the one
 * refresh that does nothing when no adapter exists yet.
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
import com.galvator.tipcalculator.ui.event.objects.WhoItem;

import app.connection.CallbackDispatcher;
import app.event.items.WhoActionCallback;
import app.event.items.WhoActionHolder;
import app.event.items.WhoAdapter;
import app.event.items.WhoItemHolder;
import listeners.EventGuestsCallback;
import messages.MessageBar;
import ads.loader.ResourceUtils;
import serialization.NotSerialized;
import widgets.CommonUtils;

import java.util.ArrayList;

public class EventWhoUI{
@NotSerialized
WhoAdapter whoAdapter;
    @NotSerialized
    RecyclerView recyclerView;
    ArrayList<WhoItem> Items;

    /**
     * Appends the adapter's pending newWho at the end and reports its index, the size minus one,
     * to the adapter and then to any callbacks. Example: with 4 guests present, the contact lands
     * at position 4.
     */
    public static void commitPendingContact(EventWhoUI info){
        WhoAdapter adapter = info.whoAdapter;
        WhoItem contact = adapter.newWho;
        ArrayList items = adapter.whoItems;
        items.add(contact);
        int position = items.size() - 1;
        adapter.notifyItemInserted(position);
        WhoActionCallback callbacks = adapter.callbacks;
        if(callbacks != null){
            callbacks.onItemAdded(position);
        }
    }

    /**
     * This repeats commitPendingContact for a contact the caller passes in. whoAdapter is
     * dereferenced directly, so calling this before setUpAdapter throws a NullPointerException.
     */
    public final void addItem(WhoItem contact){
        WhoAdapter adapter = this.whoAdapter;
        ArrayList items = adapter.whoItems;
        items.add(contact);
        int position = items.size() - 1;
        adapter.notifyItemInserted(position);
        WhoActionCallback callbacks = adapter.callbacks;
        if(callbacks != null){
            callbacks.onItemAdded(position);
        }
    }
    /**
     * Items changes without notifying the adapter; call notifyAdapter afterwards to refresh a
     * bound list.
     */
    public final void addToItems(WhoItem contact){
        Items.add(contact);
    }

    public final void notifyAdapter(){
        // Before setUpAdapter has built the adapter, this does nothing.
        if(this.whoAdapter != null){
            this.whoAdapter.notifyDataSetChanged();
        }
    }

    @NotSerialized
    EventCoreInfo eventInfo;

    public final void clearItems(){
        Items.clear();
    }

    public EventWhoUI(){
        Items = new ArrayList<WhoItem>();
        eventInfo = new EventCoreInfo();
    }
    public final int countAccepted(){
        int accepted = 0;
        for(WhoItem who: Items){
            // Counts the guests whose Accepted flag is set. Example: 5 guests with 2 accepted
            // gives 2; an empty list gives 0.
            accepted = accepted + (who.Accepted ? 1: 0);
        }

        return accepted;
    }
public final void setUpAdapter(RecyclerView recyclerView, CallbackDispatcher eventHandler, EventGuestsCallback whoCheckedHandler){
    this.recyclerView = recyclerView;
     // A repeat call only stores the new RecyclerView. It adds no adapter, touch helper or divider
     // to it.
     if(this.whoAdapter != null){
         return;
     }
    this.whoAdapter = new WhoAdapter(Items);
    // The adapter keeps the eventInfo present at set-up. A later setEventInfo changes only this
    // field, not the adapter's copy of the reference.
    this.whoAdapter.eventInfo = eventInfo;
    this.whoAdapter.eventHandler = eventHandler;
    // whoCheckedHandler becomes the adapter's callbacks, which addItem and commitPendingContact
    // call after inserts.
    this.whoAdapter.callbacks = whoCheckedHandler;
    recyclerView.setAdapter(this.whoAdapter);
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new MyItemTouchHelperCallback());

        itemTouchHelper.attachToRecyclerView(recyclerView);
    this.whoAdapter.notifyDataSetChanged();
    // The divider is added once, together with the adapter, because repeat calls return earlier.
    CommonUtils.addDivider(recyclerView, R.drawable.list_divider_trans);
}
public final void setEventInfo(PartyEvent event){
    // A PartyEvent is stored in an EventCoreInfo field, so it must be an EventCoreInfo subtype.
    this.eventInfo = event;
}
public final void showRemovedSnackbar(){
    WhoItem item = this.whoAdapter.newWho;
    // The message is the pending guest's name followed by the removed text. The undo action is a
    // SharedClickListener carrying code 20 and this UI.
    MessageBar snackbar = MessageBar.make(this.recyclerView, String.format("%s %s", item.Name, AppUtils.getString(R.string.removedd)), 0);
    snackbar.setAction(AppUtils.getString(R.string.undo), new SharedClickListener(20, this));
    snackbar.setActionTextColor(Color.YELLOW);
    snackbar.show();
}

    public final int getItemCount(){
        return Items.size();
    }

    public class MyItemTouchHelperCallback extends ItemTouchHelperCallback{
        private final ColorDrawable background = new ColorDrawable(ResourceUtils.getColor(R.color.danger_trans));


        public MyItemTouchHelperCallback(){
            super();
        }
        @Override
        public final void onChildDraw(Canvas c, RecyclerView recyclerView, ViewHolderBase viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive){
            final float percent = 8.0f;
            // The base class gets one eighth of dX, so the row lags the finger while the red
            // background covers the full swipe distance.
            super.onChildDraw(c, recyclerView, viewHolder, dX / percent, dY, actionState, isCurrentlyActive);
            View itemView = viewHolder.itemView;
            int iconMargin = 20;

            // The background runs from the swiped edge to dX plus a 20 px margin. Example: dX -80
            // on a row whose right is 400 covers 300 to 400. When dX is 0, the bounds collapse to
            // nothing.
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
            // An inner class, so it reads the enclosing instance's whoAdapter when a swipe ends.
            WhoAdapter adapter = whoAdapter;
            // Any other pairing leaves ShowDeleteConfirmation untouched, but adapter.notifyItemChanged(pos) still
            // runs.
            if(viewHolder.itemViewType ==  0){

                if(direction == ItemTouchHelper.RIGHT){
                    //swiped right
                    ((WhoItem) adapter.whoItems.get(pos)).ShowDeleteConfirmation = true;
                }
            }else if (viewHolder.itemViewType ==  1){

                if( direction == ItemTouchHelper.LEFT){
                    //swiped left
                    ((WhoItem) adapter.whoItems.get(pos)).ShowDeleteConfirmation = false;
                }
            }
            adapter.notifyItemChanged(pos);
        }
        @Override
        public final int getSwipeDirs(RecyclerView recyclerView, ViewHolderBase viewHolder){
            // Guest rows may swipe only right and action rows only left; any other holder gets the
            // base class default.
            if(viewHolder instanceof WhoItemHolder){
                //then allow only swipe right
                return ItemTouchHelper.RIGHT;
            }else if(viewHolder instanceof WhoActionHolder){
                //allow only swipe left
                return ItemTouchHelper.LEFT;
            }
            return super.getSwipeDirs(recyclerView, viewHolder);
        }
    }

}
