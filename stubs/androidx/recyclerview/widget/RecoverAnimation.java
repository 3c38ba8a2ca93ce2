// Stands in for androidx ItemTouchHelper.RecoverAnimation, with its shrunk member names (e = holder, k = cancelled, l = ended).
package androidx.recyclerview.widget;

public class RecoverAnimation {
    public final ViewHolderBase e;
    public boolean k;
    public boolean l;

    public RecoverAnimation(ViewHolderBase holder) {
        this.e = holder;
    }
}
