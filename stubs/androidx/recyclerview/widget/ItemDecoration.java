// Stands in for androidx RecyclerView.ItemDecoration.
package androidx.recyclerview.widget;

import android.graphics.Canvas;

public abstract class ItemDecoration {
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
    }
}
