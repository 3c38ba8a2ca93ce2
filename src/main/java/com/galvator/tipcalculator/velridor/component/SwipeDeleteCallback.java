/*
 * Item-touch callback for TipItemAdapter rows. getSwipeDirs allows right swipes on
 * SupporterViewHolder rows and left swipes on SupporterActionViewHolder rows. onChildDraw moves
 * the row by a fraction of the drag while painting a danger-colored strip that covers the full
 * drag. onSwiped turns a swipe into showing or clearing a delete confirmation and then refreshes
 * the row. The constructor used fixes kind and the type of target, and every switch later casts
 * target by kind.
 */
package com.galvator.tipcalculator.velridor.component;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewHolderBase;

import com.galvator.tipcalculator.R;

import ads.loader.ResourceUtils;

import app.tip.list.SupporterActionViewHolder;
import app.tip.list.SupporterViewHolder;
import app.tip.list.TipItemAdapter;

import containers.SponsorListHolder;

/**
 * Swipe handling for TipItemAdapter rows. Kind 0 reaches the adapter through a container.SwipeAdapterHolder helper and
 * kind 1 through SponsorListHolder; the logic is otherwise identical.
 */
public final class SwipeDeleteCallback extends androidx.recyclerview.widget.ItemTouchHelperCallback {
    /**
     * One drawable, colored from R.color.danger_trans at construction, is reused for every frame
     * by resetting its bounds.
     */
    public final ColorDrawable background;
    public final int kind;
    /**
     * Holds either a SwipeAdapterHolder (kind 0) or a SponsorListHolder (kind 1). onSwiped casts
     * it by kind, so kind and target must match.
     */
    public final container.SwipeTarget target;

    public SwipeDeleteCallback(container.SwipeAdapterHolder helper) {
        super();
        this.kind = 0;
        this.background = new ColorDrawable(ResourceUtils.getColor(R.color.danger_trans));
        this.target = helper;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelperCallback
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, ViewHolderBase viewHolder, float dX, float dY, int actionState, boolean isActive) {
        switch (this.kind) {
            case 0:
                // The row is drawn at one eighth of the drag, while the strip spans the full drag
                // plus 20 px. For dX = 80 the row shifts 10 px and the strip covers view.left to
                // view.left + 100.
                super.onChildDraw(canvas, recyclerView, viewHolder, dX / 8.0f, dY, actionState, isActive);
                View view = viewHolder.itemView;
                if (dX > 0.0f) {
                    background.setBounds(view.getLeft(), view.getTop(), view.getLeft() + ((int) dX) + 20, view.getBottom());
                } else if (dX < 0.0f) {
                    // For a left drag of dX = -80 the strip runs from view.right - 100 to
                    // view.right.
                    background.setBounds(view.getRight() + ((int) dX) + (-20), view.getTop(), view.getRight(), view.getBottom());
                } else {
                    // With no horizontal drag the bounds collapse to an empty rectangle, so the
                    // draw call below paints nothing.
                    background.setBounds(0, 0, 0, 0);
                }
                background.draw(canvas);
                break;
            default:
                // Kind 1 draws exactly as kind 0, including the row moving at one eighth of the
                // drag.
                super.onChildDraw(canvas, recyclerView, viewHolder, dX / 8.0f, dY, actionState, isActive);
                View view2 = viewHolder.itemView;
                if (dX > 0.0f) {
                    background.setBounds(view2.getLeft(), view2.getTop(), view2.getLeft() + ((int) dX) + 20, view2.getBottom());
                } else if (dX < 0.0f) {
                    background.setBounds(view2.getRight() + ((int) dX) + (-20), view2.getTop(), view2.getRight(), view2.getBottom());
                } else {
                    background.setBounds(0, 0, 0, 0);
                }
                background.draw(canvas);
                break;
        }
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelperCallback
    public final void clearView() {
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelperCallback
    public final void onSwiped(ViewHolderBase viewHolder, int direction) {
        switch (this.kind) {
            case 0:
                // A type-0 row swiped right asks for delete confirmation, and a type-1 row swiped
                // left clears it. notifyItemChanged(position) runs after every swipe, whichever branch matched.
                int position = viewHolder.getAdapterPosition();
                int viewType = viewHolder.itemViewType;
                if (viewType == 0) {
                    if (direction == ItemTouchHelper.RIGHT) {
                        ((TipItemAdapter) ((container.SwipeAdapterHolder) this.target).swipeAdapter).showDeleteConfirmation(position);
                    }
                } else if (viewType == 1 && direction == ItemTouchHelper.LEFT) {
                    ((TipItemAdapter) ((container.SwipeAdapterHolder) this.target).swipeAdapter).clearDeleteConfirmation(position);
                }
                ((TipItemAdapter) ((container.SwipeAdapterHolder) this.target).swipeAdapter).notifyItemChanged(position);
                break;
            default:
                // Kind 1 applies the same swipe rules through SponsorListHolder.adapter.
                int position2 = viewHolder.getAdapterPosition();
                int viewType2 = viewHolder.itemViewType;
                if (viewType2 == 0) {
                    if (direction == ItemTouchHelper.RIGHT) {
                        ((TipItemAdapter) ((SponsorListHolder) this.target).adapter).showDeleteConfirmation(position2);
                    }
                } else if (viewType2 == 1 && direction == ItemTouchHelper.LEFT) {
                    ((TipItemAdapter) ((SponsorListHolder) this.target).adapter).clearDeleteConfirmation(position2);
                }
                ((TipItemAdapter) ((SponsorListHolder) this.target).adapter).notifyItemChanged(position2);
                break;
        }
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelperCallback
    public final int getSwipeDirs(RecyclerView recyclerView, ViewHolderBase viewHolder) {
        switch (this.kind) {
            case 0:
                // SupporterViewHolder rows report RIGHT and SupporterActionViewHolder rows report
                // LEFT, the same directions onSwiped() acts on. Other holders fall back to super.
                if (viewHolder instanceof SupporterViewHolder) {
                    return ItemTouchHelper.RIGHT;
                }
                if (viewHolder instanceof SupporterActionViewHolder) {
                    return ItemTouchHelper.LEFT;
                }
                // Holders of any other type get the base class's swipe directions.
                return super.getSwipeDirs(recyclerView, viewHolder);
            default:
                if (viewHolder instanceof SupporterViewHolder) {
                    return ItemTouchHelper.RIGHT;
                }
                if (viewHolder instanceof SupporterActionViewHolder) {
                    return ItemTouchHelper.LEFT;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
        }
    }

    public SwipeDeleteCallback(SponsorListHolder appContainer) {
        super();
        this.kind = 1;
        // Builds the same background as the kind 0 constructor; only the target type differs.
        this.background = new ColorDrawable(ResourceUtils.getColor(R.color.danger_trans));
        this.target = appContainer;
    }
}
