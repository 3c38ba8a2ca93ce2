/*
 * Handles clicks on a live event card's view-count and more buttons, with behavior chosen by the
 * type given at construction. Type 0 opens a popup anchored to the holder's view-count view that
 * lists the formatted total view count. Any other type opens the share menu anchored to the
 * holder's more button and passes its item clicks to ShareMenuItemListener with the same holder.
 */
package events.live;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;

import app.locale.LocaleHelper;
import numbers.NumberParser;

public final class EventCardClickListener implements View.OnClickListener {
	public final LiveEventViewHolder holder;
	public final View view;
	/**
	 * 0 selects the view-count popup, and every other value selects the share menu.
	 */
	public final int type;

	/**
	 * Constructor
	 *
	 * @param holder      parent holder
	 */
	public EventCardClickListener(LiveEventViewHolder holder, CardView view, int type) {
		this.type = type;
		this.holder = holder;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		switch (type) {
			case 0: {
				// Show the total view count
				PopupMenu menu = new PopupMenu(view.getContext(), holder.binding.viewCount);
				menu.getMenu().add(String.format(LocaleHelper.currentLocale(), "%s %s", AppUtils.getString(R.string.total_views),
						NumberParser.formatNumber(holder.eventInfo.ViewCount)));
				menu.show();
				break;
			}
			default: {
				// Show the share menu
				holder.getAdapterPosition();
				// The card's view is used only for its context, and the popup is anchored to the
				// holder's view.
				PopupMenu menu = new PopupMenu(view.getContext(), holder.binding.more);
				menu.inflate(R.menu.share_item);
				menu.setForceShowIcon(true);
				menu.setOnMenuItemClickListener(new ShareMenuItemListener(holder));
				menu.show();
				break;
			}
		}
	}
}
