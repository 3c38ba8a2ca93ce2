/*
 * Implements LiveFragment's callbacks in one class, with type naming the role. Type 0 observes
 * location and 1 observes the filter; 2 completes refreshList's fetch, 3 is pull-to-refresh, 4
 * reports item counts, 5 handles row taps and 6 completes a swipe-refresh fetch. In onComplete,
 * type 2 finishes on the calling thread, while other types post LiveRefreshTask kind 1, which also
 * clears loading.
 */
package events.live;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.profile.LocationAddress;

import callback.ActionCallback;

import refresh.ListRefreshListener;

import viewmodel.FilterType;

import util.CommonUtils;

public final class LiveListener implements Observer, ActionCallback, ListRefreshListener, ItemCountListener, PositionListener {
    public final int type;
    public final LiveFragment owner;

    public LiveListener(LiveFragment liveFragment, int type) {
        this.type = type;
        this.owner = liveFragment;
    }

    @Override
    public final void onComplete() {
        LiveFragment liveFragment = this.owner;
        switch (type) {
            case 2:
                liveFragment.adapter.showAll();
                liveFragment.hideProgressDelayed(new int[0]);
                ((SwipeRefreshLayout) liveFragment.binding.senary).setRefreshing(false);
                return;
            default:
                liveFragment.getClass();
                AppUtils.getMainHandler().post(new LiveRefreshTask(liveFragment, 1));
                return;
        }
    }

    @Override
    public final void onRefresh() {
        LiveFragment liveFragment = this.owner;
        // Paging restarts from page 1 before LiveRefreshTask kind 0 fetches on the background
        // executor.
        liveFragment.page = 1;
        liveFragment.loading = true;
        liveFragment.offset = 0;
        FrameworkApplication.executor.execute(new LiveRefreshTask(liveFragment, 0));
    }

    @Override
    public final void onCountChanged(int count) {
        ((RelativeLayout) this.owner.binding.tertiary).setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onPositionSelected(int position) {
        EventActivity.openReadOnly(this.owner.adapter.getItem(position).Uid);
    }

    @Override
    public final void onChanged(Object value) {
        LiveFragment liveFragment = this.owner;
        switch (this.type) {
            case 0:
                LocationAddress locationAddress = (LocationAddress) value;
                // Changes that arrive while the fragment is not added are dropped; otherwise any
                // new location forces a refresh.
                if (liveFragment.isAdded()) {
                    liveFragment.refreshList(true);
                    return;
                }
                return;
            default:
                FilterType filterType = (FilterType) value;
                if (liveFragment.isAdded()) {
                    // Example: a filter whose ordinal is 2 stores 2 under "svflt". The forced
                    // refresh then sends ft "2", as long as filterActive is false.
                    CommonUtils.putInt(filterType.ordinal(), "svflt");
                    liveFragment.refreshList(true);
                    return;
                }
                return;
        }
    }
}
