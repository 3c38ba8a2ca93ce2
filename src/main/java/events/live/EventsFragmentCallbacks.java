package events.live;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.profile.LocationAddress;

import callback.ActionCallback;
import listeners.SwipeRefreshListener;
import viewmodel.FilterType;
import utils.CommonUtils;

/**
 * One class serves several fragment callbacks. kind selects the branch in onComplete and
 * onChanged.
 */
public final class EventsFragmentCallbacks implements ActionCallback, Observer, SwipeRefreshListener, ItemCountListener, PositionListener {
	public final int kind;
	public final EventsFragment fragment;

	public EventsFragmentCallbacks(EventsFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void onComplete() {
		// Kind 0 finishes the refresh on the calling thread. Any other kind posts
		// EventsFragmentTask kind 3 through AppUtils.getMainHandler(), which also clears loading.
		switch (kind) {
			case 0:
				// Restore filtered items
				fragment.adapter.showAll();

				// Update UI
				fragment.reloadList();

				// Set as no refreshing
				fragment.binding.swipeRefresh.setRefreshing(false);
				break;
			default:
				int requestCode = EventsFragment.REQUEST_CODE;
				AppUtils.getMainHandler().post(new EventsFragmentTask(fragment, 3));
				break;
		}
	}

	@Override
	public void onRefresh() {
		// Reset offset
		int requestCode = EventsFragment.REQUEST_CODE;
		// Paging restarts at page 1 and offset 0, and loading is set before the background task
		// starts.
		fragment.page = 1;
		fragment.loading = true;
		fragment.offset = 0;

		// Start task
		FrameworkApplication.executor.execute(new EventsFragmentTask(fragment, 2));
	}

	@Override
	public void onCountChanged(int count) {
		// Show the container only when there are no items
		fragment.binding.loadingContainer.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Callback for item selection event
	 *
	 * @param position item position
	 */
	@Override
	public void onPositionSelected(int position) {
		// Get the live item
		LiveEventAdapter parent = fragment.adapter;
		// Expects a non-empty list: getItem returns null there, and Uid would then be read from
		// null.
		CalendarEventObject object = parent.getItem(position);

		// Open the details
		EventActivity.openReadOnly(object.Uid);
	}

	/**
	 * When location address or filter type changed
	 *
	 * @param objectValue new value
	 */
	@Override
	public void onChanged(Object objectValue) {
		EventsFragment parent = fragment;
		// Kind 1 expects a LocationAddress and every other kind a FilterType. Both refetch only
		// once the fragment is ready. Only filter changes are tracked, by enum ordinal under
		// "svflt".
		switch (kind) {
			default: {
				FilterType type = (FilterType) objectValue;
				int code = EventsFragment.REQUEST_CODE;

				// Only process data when the fragment is ready
				if (parent.isReady()) {
					// Reload schedules when filter type changed
					CommonUtils.track(type.ordinal(), "svflt");
					parent.fetchEvents(true);
				}
				break;
			}
			case 1:
				LocationAddress address = (LocationAddress) objectValue;
				int code = EventsFragment.REQUEST_CODE;

				// Only process data when the fragment is ready
				if (parent.isReady()) {
					parent.fetchEvents(true);
				}
				break;
		}
	}
}
