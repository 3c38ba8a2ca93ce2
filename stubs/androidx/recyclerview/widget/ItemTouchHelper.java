// Stands in for androidx ItemTouchHelper under its real name, one type with a0_2.
package androidx.recyclerview.widget;

public class ItemTouchHelper extends a0_2 {
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    public ItemTouchHelper(z_2 callback) {
        super(callback);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        h(recyclerView);
    }
}
