/*
 * Drives swipe gestures on a tip list. It decides which way each row may be swiped and paints a
 * danger-colored background behind a row while it moves. On a completed swipe it sets or clears
 * the item's ShowDeleteConfirmation flag and then rebinds that row. Every method switches on mode,
 * but each mode, including the default, runs the same code, so the value of mode does not change
 * behavior. adapter.items must hold TipListItem objects at the swiped positions, since onSwiped
 * casts them.
 */
package com.galvator.tipcalculator.velridor.component;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import adapter.RecyclerAdapter;
import ads.loader.ResourceUtils;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewHolderBase;
import androidx.recyclerview.widget.ItemTouchHelperCallback;

import app.tip.list.SupporterActionViewHolder;
import app.tip.list.SupporterViewHolder;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.velridor.object.TipListItem;


public final class SwipeToDeleteCallback extends ItemTouchHelperCallback {

    public final RecyclerAdapter adapter;
    public final ColorDrawable background;

    public final int mode;

    public SwipeToDeleteCallback(RecyclerAdapter adapter, int mode) {
        this.mode = mode;
        // Every mode stores the adapter and a ColorDrawable of danger_trans; that one drawable is
        // reused, with new bounds, for every drawn frame.
        switch (mode){

            case 0: default:
                this.adapter = adapter;
                this.background = new ColorDrawable(ResourceUtils.getColor(R.color.danger_trans));
                break;
            case 1:
                this.adapter = adapter;
                this.background = new ColorDrawable(ResourceUtils.getColor(R.color.danger_trans));
                break;
        }
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, ViewHolderBase viewHolder) {
        switch (mode){

            case 0: default:
                // SupporterViewHolder rows report RIGHT and SupporterActionViewHolder rows report
                // LEFT, the same values onSwiped() compares against direction. Other holders use the
                // superclass result.
                // The SupporterViewHolder check runs first.
                return !(viewHolder instanceof SupporterViewHolder)? viewHolder instanceof SupporterActionViewHolder? ItemTouchHelper.LEFT : super.getSwipeDirs(recyclerView, viewHolder) : ItemTouchHelper.RIGHT;

            case 1:
                return !(viewHolder instanceof SupporterViewHolder)? viewHolder instanceof SupporterActionViewHolder? ItemTouchHelper.LEFT : super.getSwipeDirs(recyclerView, viewHolder) : ItemTouchHelper.RIGHT;

        }
    }

    @Override
    public void clearView() {
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, ViewHolderBase viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        switch (mode){

            case 0:
            default:
                // The row moves by an eighth of the finger offset while the background uses the
                // full offset: a 160 px right drag moves the row 20 px and fills the background
                // from the left edge out to 180 px, corner offset included.
                float dX2 = dX / 8;
                super.onChildDraw(c, recyclerView, viewHolder, dX2, dY, actionState, isCurrentlyActive);
                View itemView = viewHolder.itemView;
                // Extends the background 20 px past the dragged edge.
                int backgroundCornerOffset = 20;

                // dX2 has the sign of dX, so a right drag fills from the left edge and a left drag
                // fills from the right edge; for example, dX -100 spans from right minus 120 to
                // right.
                if (dX2 > 0) {
                    background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + (int) (dX) + backgroundCornerOffset, itemView.getBottom());
                } else if (dX < 0) {
                    background.setBounds(itemView.getRight() + (int) (dX) - backgroundCornerOffset, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                } else {
                    // Zero bounds mean a row that has not moved draws no background.
                    background.setBounds(0, 0, 0, 0);
                }

                background.draw(c);
                break;

            case 1:
                // Identical to the branch above.
                float dX21 = dX / 8;
                super.onChildDraw(c, recyclerView, viewHolder, dX21, dY, actionState, isCurrentlyActive);
                View itemView1 = viewHolder.itemView;
                int backgroundCornerOffset1 = 20;

                if (dX21 > 0) {
                    background.setBounds(itemView1.getLeft(), itemView1.getTop(), itemView1.getLeft() + (int) (dX) + backgroundCornerOffset1, itemView1.getBottom());
                } else if (dX < 0) {
                    background.setBounds(itemView1.getRight() + (int) (dX) - backgroundCornerOffset1, itemView1.getTop(), itemView1.getRight(), itemView1.getBottom());
                } else {
                    background.setBounds(0, 0, 0, 0);
                }

                background.draw(c);
                break;
        }
    }

    @Override
    public void onSwiped(ViewHolderBase viewHolder, int direction) {

        switch (mode){

            case 0:
            default:
                // The adapter position indexes adapter.items directly, so it must still refer to
                // the swiped item.
                int position = viewHolder.getAdapterPosition();
                // When itemViewType is 0, a right swipe shows the delete confirmation. When it is 1,
                // a left swipe hides it. Any other combination changes no flag.
                if (viewHolder.itemViewType == 0) {
                    if (direction == ItemTouchHelper.RIGHT) {
                        TipListItem item = (TipListItem) adapter.items.get(position);
                        item.ShowDeleteConfirmation = true;
                    }
                } else if (viewHolder.itemViewType == 1) {
                    if (direction == ItemTouchHelper.LEFT) {
                        TipListItem item = (TipListItem) adapter.items.get(position);
                        item.ShowDeleteConfirmation = false;
                    }
                }
                // refreshItem runs even when no flag changed, so every swiped row is rebound.
                adapter.refreshItem(position);
                break;
            case 1:
                int position1 = viewHolder.getAdapterPosition();
                if (viewHolder.itemViewType == 0) {
                    if (direction == ItemTouchHelper.RIGHT) {
                        TipListItem item = (TipListItem) adapter.items.get(position1);
                        item.ShowDeleteConfirmation = true;
                    }
                } else if (viewHolder.itemViewType == 1) {
                    if (direction == ItemTouchHelper.LEFT) {
                        TipListItem item = (TipListItem) adapter.items.get(position1);
                        item.ShowDeleteConfirmation = false;
                    }
                }
                adapter.refreshItem(position1);
                break;
        }
    }
}
