// Stands in for androidx RecyclerView.ViewHolder.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class ViewHolderBase {
    public final View itemView;
    /** The item view type the holder was created for. */
    public int itemViewType;
    int position = -1;

    public ViewHolderBase(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        return position;
    }

    public final int getAbsoluteAdapterPosition() {
        return position;
    }
}
