// Stands in for androidx ItemTouchHelper.RecoverAnimation.
package androidx.recyclerview.widget;

public class RecoverAnimation {
    public final ViewHolderBase viewHolder;
    public boolean overridden;
    public boolean ended;

    public RecoverAnimation(ViewHolderBase holder) {
        this.viewHolder = holder;
    }
}
