// Stands in for androidx ItemTouchHelper: a row dragged sideways past a third of its width is swiped.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

public class ItemTouchHelperBase {
    public final ItemTouchHelperCallback callback;
    public RecyclerView recyclerView;
    public final ArrayList recoverAnimations = new ArrayList();
    ViewHolderBase swiping;
    float swipeDx;

    public ItemTouchHelperBase(ItemTouchHelperCallback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) this.recyclerView.touchHelper = null;
        this.recyclerView = recyclerView;
        if (recyclerView != null) recyclerView.touchHelper = this;
    }

    void drag(float downX, float downY, float dX, boolean released) {
        View child = recyclerView.childUnder(downX, downY);
        ViewHolderBase holder = child == null ? null : recyclerView.getChildViewHolder(child);
        if (holder == null) return;
        int direction = dX < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT;
        if ((callback.getSwipeDirs(recyclerView, holder) & direction) == 0) return;
        if (!released) {
            swiping = holder;
            swipeDx = dX;
            recyclerView.invalidate();
            return;
        }
        swiping = null;
        callback.onChildDraw(new Canvas(), recyclerView, holder, 0f, 0f, 1, false);
        callback.clearView();
        recyclerView.invalidate();
        if (Math.abs(dX) > child.getWidth() / 3f && holder.getAbsoluteAdapterPosition() != -1) {
            callback.onSwiped(holder, direction);
        }
    }

    /** Draws the row being swiped through the callback's onChildDraw. */
    void draw(Canvas canvas) {
        if (swiping != null && swiping.itemView.getParent() == recyclerView) {
            callback.onChildDraw(canvas, recyclerView, swiping, swipeDx, 0f, 1, true);
        }
    }
}
