package events.live;

/**
 * Receives the adapter's item count after an item is added or the filtered list is restored.
 */
public interface ItemCountListener {
	/**
	 * When items count changed
	 *
	 * @param count new items count
	 */
	void onCountChanged(int count);
}
