/*
 * Shows search results as a paged, pull-to-refresh list backed by a LiveViewModel scoped to the
 * activity. onViewCreated builds the adapter once and wires the observers, search box, refresh and
 * scroll listeners, mostly to EventsFragmentCallbacks holding this fragment. onStart loads only
 * into an empty list. Every load goes through fetchEvents(ActionCallback), which sends page,
 * pageSize, user id and query to the live URL. page, offset and loading are public state, reset
 * here and shared with those helper classes.
 */
package events.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.user.UserInfo;
import com.galvator.tipcalculator.velridor.component.EditorActionListener;
import com.galvator.tipcalculator.velridor.component.EndlessScrollListener;

import app.connection.ListResponseCallback;
import callback.ActionCallback;
import androidx.fragment.app.Fragment;
import network.RequestPriority;
import runnable.ViewVisibilityRunnable;
import network.RequestClient;
import viewmodel.LiveViewModel;
import views.SearchBarBinding;

import java.util.ArrayList;

/**
 * Paged list of events found by a search (the search tab of a user's page). Paging uses page
 * (from 1), pageSize and offset (the server's total), as the live list does.
 */
public class EventsFragment extends Fragment {
    public static final int REQUEST_CODE = 0;
    public Binding binding;
    public LiveEventAdapter adapter;
    public final ArrayList items = new ArrayList();
    public String filterType = "search";
    public String query = "";
    public ImageView searchView;
    public UserInfo userInfo = UserInfo.Empty;
    public boolean getLive = false;
    public int page = 1;
    /**
     * Read from the app config once, when the fragment object is constructed.
     */
    public int pageSize = AppFiles.config().pageSize;
    public int offset = 0;
    /**
     * Set true here only by a forced fetch.
     */
    public boolean loading = false;
    public LiveViewModel viewModel;

    /**
     * The list's views (layout fragment_live_child); tertiary and loadingContainer are both the
     * empty view.
     */
    public static final class Binding {
        public View root;
        public SearchBarBinding searchBar;
        public RelativeLayout tertiary, loadingContainer;
        public ContentLoadingProgressBar progressBar;
        public RecyclerView list;
        public SwipeRefreshLayout swipeRefresh;
        public TextView title;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflates with the fragment's own inflater rather than the one passed in. attachToRoot is
        // false because the fragment attaches the view itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_live_child, container, false);
        Binding b = new Binding();
        b.root = view;
        b.searchBar = new SearchBarBinding(view.findViewById(R.id.app_bar), (ImageView) view.findViewById(R.id.back),
                (ImageView) view.findViewById(R.id.create_qrCode), (EditText) view.findViewById(R.id.etSearchText),
                (TextView) view.findViewById(R.id.tvMyTreatFor), 11);
        // One view under two names, so changing the visibility of either changes both.
        b.tertiary = b.loadingContainer = view.findViewById(R.id.box_empty);
        b.progressBar = view.findViewById(R.id.loading);
        b.list = view.findViewById(R.id.rvLiveList);
        b.swipeRefresh = view.findViewById(R.id.swipeToRefresh);
        b.title = view.findViewById(R.id.title);
        this.binding = b;
        return view;
    }

    @Override
    public final void onViewCreated(View view) {
        // Scoped to the activity, so the model outlives this fragment's view and is shared with
        // other fragments of the same activity.
        this.viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(LiveViewModel.class);
        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and are not doubled when it is recreated.
        this.viewModel.locationData.observe(getViewLifecycleOwner(), new EventsFragmentCallbacks(this, 1));
        this.viewModel.filterData.observe(getViewLifecycleOwner(), new EventsFragmentCallbacks(this, 2));
        this.binding.title.setText(this.filterType);
        this.binding.searchBar.icon.setVisibility(View.GONE);
        this.binding.searchBar.editText.setOnEditorActionListener(new EditorActionListener(4, this));
        // The adapter is kept across view recreation. A returning view shows the rows already
        // loaded, and the adapter's listeners still point at this fragment.
        if (this.adapter == null) {
            LiveEventAdapter liveEventAdapter = new LiveEventAdapter(new ArrayList<CalendarEventObject>());
            liveEventAdapter.eventListener = this.viewModel;
            liveEventAdapter.photoLoader = getContext();
            liveEventAdapter.countListener = new EventsFragmentCallbacks(this, 3);
            liveEventAdapter.positionListener = new EventsFragmentCallbacks(this, 4);
            liveEventAdapter.statusListener = new AdapterCallback(3, this);
            this.adapter = liveEventAdapter;
        }
        this.binding.list.setAdapter(this.adapter);
        // The empty view is visible only while the adapter has no rows.
        this.binding.tertiary.setVisibility(this.adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        this.binding.swipeRefresh.setOnRefreshListener(new EventsFragmentCallbacks(this, 6));
        this.binding.list.setOnFlingListener(new EndlessScrollListener(7, this));
    }

    @Override
    public final void onStart() {
        this.mCalled = true;
        // Loads only when the list is empty.
        if (this.adapter != null && this.adapter.getCount() == 0) {
            fetchEvents(false);
        }
    }

    public final boolean isReady() {
        // binding is set in onCreateView and adapter in onViewCreated, so both must have run and
        // the fragment must be attached.
        return isAdded() && this.adapter != null && this.binding != null;
    }

    /** Redraws the list and shows the empty view when it has no rows. */
    public final void reloadList() {
        this.adapter.notifyDataSetChanged();
        this.binding.tertiary.setVisibility(this.adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /** Passing true restarts paging at page 1. */
    public final void fetchEvents(boolean force) {
        // Without force, the current page is fetched again, for example page 3 stays page 3, and
        // offset and loading keep their values.
        if (force) {
            this.page = 1;
            this.offset = 0;
            this.loading = true;
        }
        // Needs binding, so it must not be called before onCreateView.
        this.binding.swipeRefresh.setRefreshing(true);
        fetchEvents(new EventsFragmentCallbacks(this, 0));
    }

    /** Fetches one page, then tells the callback. */
    public final void fetchEvents(ActionCallback callback) {
        Bundle extras = BundleUtils.bundleOf("tag", "sync_fetchLive", "a", "fall");
        // Page 2 with a pageSize of 20 sends "pn"="2" and "no"="20". "q" is empty until a query is
        // set.
        extras.putString("pn", String.valueOf(this.page));
        extras.putString("no", String.valueOf(this.pageSize));
        extras.putString("idno", String.valueOf(AppStorage.getIdNo()));
        extras.putString("anuserid", this.userInfo.Id);
        extras.putString("q", this.query);
        // The ListResponseCallback receives this fragment and the caller's callback, which it is
        // given to finish the load.
        RequestClient.submit(AppUtils.liveUrl, extras, RequestPriority.IMMEDIATE, new ListResponseCallback(this, 6, callback));
    }

    /** A refresh: the first page is fetched again and the callback finishes the refresh. */
    public final void postTask(EventsFragmentCallbacks callback) {
        // Only page is reset here; offset is kept, unlike fetchEvents(true).
        this.page = 1;
        // The posted task runs on a later main-loop turn, after the request below has already been
        // submitted.
        AppUtils.getMainHandler().post(new EventsFragmentTask(this, 0));
        fetchEvents(callback);
    }

    public final void hideProgressDelayed() {
        // Posts the progress bar's visibility change to the main thread, delayed by 50 ms.
        AppUtils.getMainHandler().postDelayed(new ViewVisibilityRunnable(this.binding.progressBar, 8), 50);
    }
}
