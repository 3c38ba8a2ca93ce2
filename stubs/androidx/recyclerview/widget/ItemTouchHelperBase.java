// Stands in for androidx ItemTouchHelper: a row dragged sideways past a third of its width is swiped.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

public class ItemTouchHelperBase {
    public final ItemTouchHelperCallback m;
    public RecyclerView r;
    public final ArrayList p = new ArrayList();
    ViewHolderBase swiping;
    float swipeDx;

    public ItemTouchHelperBase(ItemTouchHelperCallback callback) {
        this.m = callback;
    }

    /** attachToRecyclerView */
    public void h(RecyclerView recyclerView) {
        if (r != null) r.touchHelper = null;
        r = recyclerView;
        if (recyclerView != null) recyclerView.touchHelper = this;
    }

    void drag(float downX, float downY, float dX, boolean released) {
        View child = r.childUnder(downX, downY);
        ViewHolderBase holder = child == null ? null : r.getChildViewHolder(child);
        if (holder == null) return;
        int direction = dX < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT;
        if ((m.g(r, holder) & direction) == 0) return;
        if (!released) {
            swiping = holder;
            swipeDx = dX;
            r.invalidate();
            return;
        }
        swiping = null;
        m.d(new Canvas(), r, holder, 0f, 0f, 1, false);
        m.e();
        r.invalidate();
        if (Math.abs(dX) > child.getWidth() / 3f && holder.getAbsoluteAdapterPosition() != -1) {
            m.f(holder, direction);
        }
    }

    /** Draws the row being swiped through the callback's onChildDraw. */
    void draw(Canvas canvas) {
        if (swiping != null && swiping.itemView.getParent() == r) {
            m.d(canvas, r, swiping, swipeDx, 0f, 1, true);
        }
    }
}
