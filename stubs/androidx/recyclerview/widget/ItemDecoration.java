// Stands in for androidx RecyclerView.ItemDecoration, with its shrunk member names (g = onDrawOver).
package androidx.recyclerview.widget;

import android.graphics.Canvas;

public abstract class ItemDecoration {
    /** onDrawOver */
    public void g(Canvas canvas, RecyclerView parent) {
    }
}
