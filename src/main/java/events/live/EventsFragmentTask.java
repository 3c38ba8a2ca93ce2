/*
 * Runnable that does one fragment step chosen by kind: 0 shows the progress bar, 1 hides it, 2
 * posts callbacks of kind 6 to the fragment, and any other kind finishes a list refresh.
 */
package events.live;

public final class EventsFragmentTask implements Runnable {
	public final int kind;
	public final EventsFragment fragment;

	public EventsFragmentTask(EventsFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0:
				fragment.binding.progressBar.show();
				break;
			case 1:
				fragment.binding.progressBar.hide();
				break;
			case 2:
				int code = EventsFragment.REQUEST_CODE;
				fragment.postTask(new EventsFragmentCallbacks(fragment, 6));
				break;
			default:
				fragment.adapter.showAll();

				// Update UI
				fragment.reloadList();

				// Set as no refreshing
				fragment.binding.swipeRefresh.setRefreshing(false);
				// Loading is cleared only after the list has reloaded.
				fragment.loading = false;
				break;
		}
	}
}
