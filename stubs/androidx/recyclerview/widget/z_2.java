// Stands in for androidx ItemTouchHelper.Callback under its shrunk name (d onChildDraw, f onSwiped, g swipe directions).
package androidx.recyclerview.widget;

import android.graphics.Canvas;

public abstract class z_2 {
    public z_2() {
    }

    /** onChildDraw: moves the row with the finger. */
    public void d(Canvas c, RecyclerView recyclerView, o1_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        viewHolder.J.setTranslationX(dX);
        viewHolder.J.setTranslationY(dY);
    }

    /** clearView hook */
    public void e() {
    }

    /** onSwiped */
    public abstract void f(o1_2 viewHolder, int direction);

    /** swipe directions allowed for the row: left and right by default. */
    public int g(RecyclerView recyclerView, o1_2 viewHolder) {
        return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }
}
