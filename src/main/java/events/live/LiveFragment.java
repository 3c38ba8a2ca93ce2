/*
 * Shows live events as a paged RecyclerView list with pull-to-refresh, and fetches again when the
 * activity-scoped LiveViewModel reports a new location or filter. onAttach registers the
 * back-press callback, which onResume and onPause switch on and off. onViewCreated observes the
 * view model and, once per view, builds the LiveEventAdapter and wires LiveListener instances for
 * counts, row taps, refresh and completion. refreshList decides whether to call fetchLive, which
 * posts the page request with the stored filter and location. Forced and swipe refreshes reset
 * page, offset and loading, and LiveRefreshTask clears loading.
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
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.velridor.component.EditorActionListener;
import com.galvator.tipcalculator.velridor.component.EndlessScrollListener;
import com.galvator.tipcalculator.ui.profile.LocationAddress;
import com.galvator.tipcalculator.ui.user.UserInfo;

import app.ui.FragmentBinding;
import app.connection.ListResponseCallback;
import callback.ActionCallback;
import views.SearchBarBinding;
import util.CommonUtils;
import imaging.UriFactory;
import network.RequestClient;
import network.RequestPriority;
import runnable.ViewVisibilityRunnable;
import viewmodel.LiveViewModel;

import androidx.fragment.app.Fragment;
import fragment.FragmentBackPressCallback;

import java.util.ArrayList;
import java.util.Objects;

public class LiveFragment extends Fragment {
    public static final int defaultState = 0;
    public FragmentBinding binding;
    public LiveEventAdapter adapter;
    public final String tag = getClass().getSimpleName();
    /**
     * Registered in onAttach, and enabled only between onResume and onPause.
     */
    public final FragmentBackPressCallback backPressCallback = new FragmentBackPressCallback(3, this, false);
    public boolean initialized = false;
    public String filterType = "live";
    /**
     * Handed to each new LiveEventAdapter, and emptied in onViewCreated before the adapter is
     * built.
     */
    public final ArrayList items = new ArrayList();
    public final scrolling.ScrollStateListener scrollListener = new scrolling.ScrollStateListener(5, this);
    /**
     * One-based page sent as "pn". It is reset to 1 by onDestroyView, by a forced refreshList and
     * by a swipe refresh.
     */
    public int page = 1;
    public int pageSize = AppFiles.config().pageSize;
    public int offset = 0;
    public boolean loading = false;
    public UserInfo userInfo = UserInfo.Empty;
    /**
     * When true, fetchLive sends no "ft" or "loc" values.
     */
    public boolean filterActive = false;
    public boolean getLive = false;
    public LiveViewModel viewModel;

    public static LiveFragment newInstance() {
        LiveFragment liveEventFragment = new LiveFragment();
        // A "type" argument can still replace this value in onViewCreated.
        liveEventFragment.filterType = "live";
        return liveEventFragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        androidx.activity.OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        androidx.activity.OnBackPressedCallback backPressCallback = this.backPressCallback;
        dispatcher.getClass();
        b2_2.e(backPressCallback, "onBackPressedCallback");
        dispatcher.addCallback(backPressCallback);
        // Added disabled. onResume enables it and onPause disables it.
        backPressCallback.setEnabled(false);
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
        if (fragmentBinding != null) {
            // The binding and the scroll listener list may both be null, so each is checked before clearing.
            ArrayList arrayList = ((RecyclerView) fragmentBinding.quinary).scrollListeners;
            if (arrayList != null) {
                arrayList.clear();
            }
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
        // Unlike onPause, there is no null check here; the field is final and set at construction.
        this.backPressCallback.setEnabled(true);
    }

    @Override
    public final void onStart() {
        this.mCalled = true;
        // An unforced refresh: it fetches only if the adapter exists and is empty.
        refreshList(new boolean[0]);
    }

    @Override
    public final void onViewCreated(View view) {
        Bundle bundle = this.arguments;
        if (bundle != null && bundle.containsKey("type")) {
            this.filterType = bundle.getString("type");
        }
        this.viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(LiveViewModel.class);
        // These observers are added on every view creation, outside the initialized check, and are
        // tied to the view lifecycle so they stop with the view. Kind 0 reacts to location changes
        // and kind 1 to filter changes, and both force a refresh.
        this.viewModel.locationData.observe(getViewLifecycleOwner(), new LiveListener(this, 0));
        this.viewModel.filterData.observe(getViewLifecycleOwner(), new LiveListener(this, 1));
        // initialized is set below and reset in onDestroyView, so this setup runs once per view.
        if (!this.initialized) {
            ((ContentLoadingProgressBar) this.binding.quaternary).show();
            ((TextView) this.binding.septenary).setText(String.format("%s >> %d", new Object[]{this.filterType, Integer.valueOf(CommonUtils.nextInt(0, 1000))}));
            ((SearchBarBinding) this.binding.secondary).getRoot().setVisibility(View.GONE);
            UriFactory.tintIcon(((SearchBarBinding) this.binding.secondary).icon, R.color.c_white);
            ((SearchBarBinding) this.binding.secondary).icon.setVisibility(View.GONE);
            ((SearchBarBinding) this.binding.secondary).searchField.setOnEditorActionListener(new EditorActionListener(3, this));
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
                if (backPressCallback != null) {
                    dispatcher.getClass();
                    dispatcher.addCallback(backPressCallback);
                }
                liveEventAdapter.countListener = new LiveListener(this, 4);
                liveEventAdapter.positionListener = new LiveListener(this, 5);
                liveEventAdapter.statusListener = new AdapterCallback(2, this);
                this.adapter = liveEventAdapter;
                ((RecyclerView) this.binding.quinary).setAdapter(liveEventAdapter);
                CommonUtils.configure((RecyclerView) this.binding.quinary);
            }
            ((RelativeLayout) this.binding.tertiary).setVisibility(this.adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
            ((SwipeRefreshLayout) this.binding.senary).setOnRefreshListener(new LiveListener(this, 3));
            ((RecyclerView) this.binding.quinary).addOnScrollListener(this.scrollListener);
            ((RecyclerView) this.binding.quinary).setOnFlingListener(new EndlessScrollListener(6, this));
            // The tertiary empty view set above shows only while the adapter has no rows, and
            // LiveListener.onCountChanged updates it later. No argument here means the 50 ms
            // delay.
            hideProgressDelayed(new int[0]);
            this.initialized = true;
        }
    }

    /**
     * Example: with filterActive false and "svflt" stored as 2, the request carries pn, no, idno
     * and anuserid, plus ft "2" and the encoded location string. With filterActive true, only the
     * first four are sent alongside tag and a.
     */
    public final void fetchLive(ActionCallback actionCallback) {
        ListResponseCallback listResponseCallback = new ListResponseCallback(this, 5, actionCallback);
        Bundle extras = BundleUtils.bundleOf("tag", "sync_fetchLive", "a", "fall");
        extras.putString("pn", String.valueOf(page));
        extras.putString("no", String.valueOf(pageSize));
        extras.putString("idno", String.valueOf(AppStorage.getIdNo()));
        extras.putString("anuserid", userInfo.Id);
        if (!filterActive) {
            // LiveListener stores the chosen filter's ordinal under "svflt" before forcing a
            // refresh, so this read sees the new filter.
            extras.putString("ft", String.valueOf(CommonUtils.getInt(0, "svflt")));
            // The "usrlok" value, or "" when that lookup finds nothing, is passed as the fallback
            // for "usrllok" before the JSON is parsed.
            String string = CommonUtils.getString("usrllok", CommonUtils.getString("usrlok", ""));
            String location = LocationAddress.fromJson(string).toString();
            extras.putString("loc", AppStorage.encodeLocation(location));
        }
        RequestClient.submit(AppUtils.liveUrl, extras, RequestPriority.IMMEDIATE, listResponseCallback);
    }

    public final void hideProgressDelayed(int... delayMs) {
        // Delay is delayMs[0] milliseconds, or 50 when none is passed. Only the first element is
        // read.
        AppUtils.getMainHandler().postDelayed(new ViewVisibilityRunnable(Objects.requireNonNull((ContentLoadingProgressBar) this.binding.quaternary), 9), delayMs.length > 0 ? delayMs[0] : 50);
    }

    /**
     * Example: with 12 rows and no argument, it returns after the log and visibility steps.
     * refreshList(true) resets page to 1 and offset to 0, sets loading and fetches. With no
     * adapter yet, it returns even when forced, but only after that reset.
     */
    public final void refreshList(boolean... force) {
        b2_2.logEventValue("live_filter", "", "live");
        ((SwipeRefreshLayout) this.binding.senary).setVisibility(View.VISIBLE);
        boolean forced = force.length > 0 && force[0];
        if (forced) {
            this.page = 1;
            this.loading = true;
            this.offset = 0;
        }
        LiveEventAdapter liveEventAdapter = this.adapter;
        if (liveEventAdapter == null || (liveEventAdapter.getCount() != 0 && !forced)) {
            return;
        }
        ((SwipeRefreshLayout) this.binding.senary).setRefreshing(true);
        // LiveListener kind 2 completes this fetch: it shows all rows, schedules the progress
        // runnable and stops the refresh spinner.
        fetchLive(new LiveListener(this, 2));
    }
}
