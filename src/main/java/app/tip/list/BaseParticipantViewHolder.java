package app.tip.list;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ViewHolderBase;

import com.galvator.tipcalculator.velridor.object.TipParticipantItem;

/**
 * Base for participant row holders. listener may be null. In ParticipantToggleListener,
 * holder.getAdapterPosition() runs only while eventLogger is set.
 */
public abstract class BaseParticipantViewHolder extends ViewHolderBase {
    public com.galvator.libs.network.JsonObjectListener eventLogger;
    public TipParticipantItem item;
    public TipListChangeListener listener;

    public BaseParticipantViewHolder(RelativeLayout layout) {
        super(layout);
    }

    public void bind() {}

    public void unbind() {}
}
