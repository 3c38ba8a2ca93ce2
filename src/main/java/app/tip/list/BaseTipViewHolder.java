/*
 * Abstract RecyclerView holder for tip rows: it holds the bound TipListItem and an optional
 * TipActionListener, and its bind and unbind do nothing unless overridden.
 */
package app.tip.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ViewHolderBase;

import com.galvator.tipcalculator.velridor.object.TipListItem;

public abstract class BaseTipViewHolder extends ViewHolderBase {
    public TipListItem item;
    public TipActionListener listener;

    public BaseTipViewHolder(ViewGroup view) {
        super(view);
    }

    public void bind() {}

    public void unbind() {}
}
