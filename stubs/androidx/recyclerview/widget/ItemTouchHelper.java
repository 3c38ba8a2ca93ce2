// Stands in for androidx ItemTouchHelper under its real name, one type with ItemTouchHelperBase.
package androidx.recyclerview.widget;

public class ItemTouchHelper extends ItemTouchHelperBase {
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    public ItemTouchHelper(ItemTouchHelperCallback callback) {
        super(callback);
    }
}
