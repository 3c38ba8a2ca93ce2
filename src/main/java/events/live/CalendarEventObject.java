package events.live;

import com.galvator.tipcalculator.ui.home.HomeEventObject;

/**
 * Event item for the live list. selected decides whether the card's QR view is shown.
 */
public final class CalendarEventObject extends HomeEventObject {
	/**
	 * Whether the item is selected
	 */
	public boolean selected = false;
}
