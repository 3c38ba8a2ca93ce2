/*
 * Row holder for a large ad card, which looks up its AdView by id inside the card.
 */
package events.live;

import androidx.cardview.widget.CardView;

import com.galvator.libs.AppUtils;
import com.google.android.gms.ads.AdView;
import com.galvator.tipcalculator.R;

import carousel.DispatchRunnable;

public final class LargeAdViewHolder extends BaseEventViewHolder {
    public final AdView largeAd;

    public LargeAdViewHolder(LiveEventAdapter liveEventAdapter, CardView cardView) {
        super(cardView);
        this.largeAd = (AdView) cardView.findViewById(R.id.adLarge);
    }

    @Override
    public final void bindDetails() {
        // Binding is deferred: a DispatchRunnable with this holder runs on the main handler 50 ms
        // later.
        AppUtils.getMainHandler().postDelayed(new DispatchRunnable(15, this), 50L);
    }
}
