/*
 * Base class for live-list row holders: it carries the bound event, a PositionListener, a
 * ResultCallback and the LiveViewModel, and each subclass fills its card in bindDetails.
 */
package events.live;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ViewHolderBase;

import app.compat.ResultCallback;
import viewmodel.LiveViewModel;

public abstract class BaseEventViewHolder extends ViewHolderBase {
    public CalendarEventObject eventInfo;
    public PositionListener listener;
    public ResultCallback adapterListener;
    public LiveViewModel viewModel;

    public BaseEventViewHolder(CardView cardView) {
        super(cardView);
    }

    public abstract void bindDetails();
}
