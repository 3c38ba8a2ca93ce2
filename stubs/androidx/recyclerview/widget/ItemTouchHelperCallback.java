// Stands in for androidx ItemTouchHelper.Callback.
package androidx.recyclerview.widget;

import android.graphics.Canvas;

public abstract class ItemTouchHelperCallback {
    public ItemTouchHelperCallback() {
    }

    /** Moves the row with the finger. */
    public void onChildDraw(Canvas c, RecyclerView recyclerView, ViewHolderBase viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        viewHolder.itemView.setTranslationX(dX);
        viewHolder.itemView.setTranslationY(dY);
    }

    public void clearView() {
    }

    public abstract void onSwiped(ViewHolderBase viewHolder, int direction);

    /** Swipe directions allowed for the row: left and right by default. */
    public int getSwipeDirs(RecyclerView recyclerView, ViewHolderBase viewHolder) {
        return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }
}
