package events.live;

/**
 * Receives the adapter position of a tapped card. EventsFragmentCallbacks opens that event's
 * details.
 */
public interface PositionListener {
	/**
	 * When item position selected
	 *
	 * @param position item position
	 */
	void onPositionSelected(int position);
}
