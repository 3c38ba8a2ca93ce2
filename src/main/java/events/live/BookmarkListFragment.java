/*
 * Shows the user's liked events as a paged RecyclerView list with pull-to-refresh, backed by a
 * LiveEventAdapter over items. onViewCreated builds the adapter once per view and wires it to
 * LiveFragmentListener instances for counts, row taps and refresh, plus an AdapterCallback of kind
 * 1 for dropped rows. onStart then fetches through fetchLikes, but only while the adapter is
 * empty. fetchLikes posts a request built from page, pageSize and the user id. page, offset and
 * loading are shared with LiveFragmentListener and BookmarkRefreshTask, which reset and clear them
 * around a refresh.
 */
package events.live;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;
import com.google.common.collect.b2_2;
import com.galvator.tipcalculator.velridor.component.EndlessScrollListener;
import com.galvator.tipcalculator.ui.user.UserInfo;

import app.ui.FragmentBinding;
import app.connection.ListResponseCallback;
import callback.ActionCallback;
import views.SearchBarBinding;
import util.CommonUtils;
import network.RequestClient;
import network.RequestPriority;
import runnable.ViewVisibilityRunnable;
import viewmodel.LiveViewModel;

import androidx.fragment.app.Fragment;
import fragment.FragmentBackPressCallback;

import java.util.ArrayList;
import java.util.Objects;

public class BookmarkListFragment extends Fragment {
    public static final int defaultState = 0;
    public FragmentBinding binding;
    public LiveEventAdapter adapter;
    public final String tag = getClass().getSimpleName();
    /**
     * Enabled only between onResume and onPause.
     */
    public final FragmentBackPressCallback backPressCallback = new FragmentBackPressCallback(2, this, true);
    public boolean initialized = false;
    public String filterType = "bookmark";
    /**
     * Handed to each new LiveEventAdapter, and emptied in onViewCreated before the adapter is
     * built.
     */
    public final ArrayList items = new ArrayList();
    public final scrolling.ScrollStateListener scrollListener = new scrolling.ScrollStateListener(4, this);
    /**
     * One-based page number sent as "pn". It is set back to 1 by onDestroyView and by a swipe
     * refresh.
     */
    public int page = 1;
    /**
     * Sent as "no", and read again from the config in onViewCreated.
     */
    public int pageSize = AppFiles.config().pageSize;
    public int offset = 0;
    /**
     * Set by a swipe refresh, and cleared by BookmarkRefreshTask kind 1 when that refresh ends.
     */
    public boolean loading = false;
    public UserInfo userInfo = UserInfo.Empty;
    public LiveViewModel viewModel;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = FragmentBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        this.mCalled = true;
        FragmentBinding fragmentBinding = this.binding;
        // The binding may be null and the scroll listener list may be absent, so both are checked before clearing.
        if (!(fragmentBinding == null || ((RecyclerView) fragmentBinding.quinary).scrollListeners == null)) {
            ((RecyclerView) this.binding.quinary).scrollListeners.clear();
        }
        // The next view is set up again, with a new adapter that loads from page 1.
        this.initialized = false;
        this.adapter = null;
        this.page = 1;
    }

    @Override
    public final void onPause() {
        this.mCalled = true;
        FragmentBackPressCallback callback = this.backPressCallback;
        if (callback != null) {
            callback.setEnabled(false);
        }
    }

    @Override
    public final void onResume() {
        this.mCalled = true;
        FragmentBackPressCallback callback = this.backPressCallback;
        if (callback != null) {
            callback.setEnabled(true);
        }
    }

    @Override
    public final void onStart() {
        this.mCalled = true;
        b2_2.logEventValue("live_filter", "", "live");
        ((SwipeRefreshLayout) this.binding.senary).setVisibility(View.VISIBLE);
        LiveEventAdapter liveEventAdapter = this.adapter;
        // Fetching only when the list is empty stops a return to this fragment from reloading rows
        // already shown. LiveFragmentListener kind 1 ends the fetch with showAll and stops the
        // refresh spinner.
        if (liveEventAdapter != null && liveEventAdapter.getCount() == 0) {
            ((SwipeRefreshLayout) this.binding.senary).setRefreshing(true);
            fetchLikes(new LiveFragmentListener(this, 1));
        }
    }

    @Override
    public final void onViewCreated(View view) {
        Bundle bundle = this.arguments;
        // A "type" argument replaces the default "bookmark" value, which feeds the label text
        // below.
        if (bundle != null && bundle.containsKey("type")) {
            this.filterType = bundle.getString("type");
        }
        // Scoped to the activity, so fragments of the same activity share one LiveViewModel; the
        // adapter gets it as eventListener.
        this.viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(LiveViewModel.class);
        // initialized is set here and reset in onDestroyView, so this setup runs once per view.
        if (!this.initialized) {
            ((ContentLoadingProgressBar) this.binding.quaternary).show();
            ((TextView) this.binding.septenary).setText(String.format("%s >> %d", new Object[]{this.filterType, Integer.valueOf(CommonUtils.nextInt(0, 1000))}));
            ((SearchBarBinding) this.binding.secondary).getRoot().setVisibility(View.GONE);
            this.pageSize = AppFiles.config().pageSize;
            this.items.clear();
            // The adapter is built once per view.
            if (this.adapter == null) {
                LiveEventAdapter liveEventAdapter = new LiveEventAdapter(this.items);
                liveEventAdapter.eventListener = this.viewModel;
                liveEventAdapter.photoLoader = getContext();
                getViewLifecycleOwner();
                androidx.activity.OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
                androidx.activity.OnBackPressedCallback backPressCallback = liveEventAdapter.qrBackCallback;
                // The adapter's QR back callback joins the activity dispatcher only when the
                // adapter provides one.
                if (backPressCallback != null) {
                    dispatcher.getClass();
                    dispatcher.addCallback(backPressCallback);
                }
                liveEventAdapter.countListener = new LiveFragmentListener(this, 2);
                liveEventAdapter.positionListener = new LiveFragmentListener(this, 3);
                liveEventAdapter.statusListener = new AdapterCallback(1, this);
                this.adapter = liveEventAdapter;
                ((RecyclerView) this.binding.quinary).setAdapter(liveEventAdapter);
                CommonUtils.configure((RecyclerView) this.binding.quinary);
            }
            ((RelativeLayout) this.binding.tertiary).setVisibility(this.adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
            ((SwipeRefreshLayout) this.binding.senary).setOnRefreshListener(new LiveFragmentListener(this, 0));
            ((RecyclerView) this.binding.quinary).addOnScrollListener(this.scrollListener);
            ((RecyclerView) this.binding.quinary).setOnFlingListener(new EndlessScrollListener(5, this));
            // The tertiary empty view set just above shows only while the adapter has no rows, and
            // LiveFragmentListener.onCountChanged keeps it in step afterwards. No argument here
            // means the 50 ms delay.
            hideProgressDelayed(new int[0]);
            this.initialized = true;
        }
    }

    /**
     * Example: page 2, pageSize 20 and a userInfo.IdNo of 57 send pn "2", no "20" and idno "57",
     * with tag "fetchLikes" and a "likes". The ListResponseCallback receives this fragment and the
     * given callback. The callers shown are onStart with LiveFragmentListener kind 1 and
     * BookmarkRefreshTask with kind 4.
     */
    public final void fetchLikes(ActionCallback actionCallback) {
        ((ContentLoadingProgressBar) this.binding.quaternary).show();
        // An IdNo of 0 in userInfo means AppStorage.getIdNo() is sent instead.
        int idNo = this.userInfo.IdNo == 0 ? AppStorage.getIdNo() : this.userInfo.IdNo;
        ListResponseCallback listResponseCallback = new ListResponseCallback(this, 4, actionCallback);
        Bundle extras = BundleUtils.bundleOf("tag", "fetchLikes", "a", "likes");
        extras.putString("pn", String.valueOf(page));
        extras.putString("no", String.valueOf(pageSize));
        extras.putString("idno", String.valueOf(idNo));
        RequestClient.submit(AppUtils.liveUrl, extras, RequestPriority.IMMEDIATE, listResponseCallback);
    }

    /**
     * Delay is delayMs[0] milliseconds, or 50 when none is passed. Only the first element is read.
     */
    public final void hideProgressDelayed(int... delayMs) {
        // requireNonNull throws if the progress bar binding is null at call time.
        AppUtils.getMainHandler().postDelayed(new ViewVisibilityRunnable(Objects.requireNonNull((ContentLoadingProgressBar) this.binding.quaternary), 8), delayMs.length > 0 ? delayMs[0] : 50);
    }
}
