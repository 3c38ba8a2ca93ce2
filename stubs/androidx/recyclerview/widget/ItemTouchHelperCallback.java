// Stands in for androidx ItemTouchHelper.Callback, with its shrunk member names (d onChildDraw, f onSwiped, g swipe directions).
package androidx.recyclerview.widget;

import android.graphics.Canvas;

public abstract class ItemTouchHelperCallback {
    public ItemTouchHelperCallback() {
    }

    /** onChildDraw: moves the row with the finger. */
    public void d(Canvas c, RecyclerView recyclerView, ViewHolderBase viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        viewHolder.itemView.setTranslationX(dX);
        viewHolder.itemView.setTranslationY(dY);
    }

    /** clearView hook */
    public void e() {
    }

    /** onSwiped */
    public abstract void f(ViewHolderBase viewHolder, int direction);

    /** swipe directions allowed for the row: left and right by default. */
    public int g(RecyclerView recyclerView, ViewHolderBase viewHolder) {
        return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }
}
