// Stands in for androidx RecyclerView.ViewHolder, with its shrunk member names (J = itemView, d() = adapter position).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class ViewHolderBase {
    public final View J;
    /** The item view type the holder was created for. */
    public int O;
    int position = -1;

    public ViewHolderBase(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.J = itemView;
    }

    /** getAdapterPosition */
    public final int d() {
        return position;
    }

    /** getAbsoluteAdapterPosition */
    public final int c() {
        return position;
    }
}
