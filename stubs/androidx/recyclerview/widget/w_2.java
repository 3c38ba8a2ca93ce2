// Stands in for androidx ItemTouchHelper.RecoverAnimation under its shrunk name (e = holder, k = cancelled, l = ended).
package androidx.recyclerview.widget;

public class w_2 {
    public final o1_2 e;
    public boolean k;
    public boolean l;

    public w_2(o1_2 holder) {
        this.e = holder;
    }
}
