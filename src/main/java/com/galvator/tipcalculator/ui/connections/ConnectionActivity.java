/*
 * Lists a user's connections in a paged RecyclerView whose data arrive from a network request.
 * onCreate binds the required views, throwing with the first missing view's name, then reads
 * intent extras into userInfo and forChat. The first onStart, guarded by dataLoaded, creates the
 * adapter over the shared connections list with userInfo as its header, wires the back, search,
 * editor, swipe-to-refresh and endless-scroll listeners, and calls loadConnections. Intent extras
 * are read again on every start. loadConnections sends the page number, page size and two id
 * numbers to followUrl and hands the response to ListResponseCallback. The listener and callback
 * objects each receive a reference to this activity.
 */
package com.galvator.tipcalculator.ui.connections;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ActionCallback;

import androidx.viewbinding.ViewBindings;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.velridor.component.EndlessScrollListener;
import com.galvator.tipcalculator.ui.user.UserInfo;

import base.BaseCompatActivity;

import java.util.ArrayList;

import app.connection.ConnectionClickListener;
import app.connection.SearchEditorActionListener;
import app.connection.ListResponseCallback;
import app.connection.UserListAdapter;
import app.connection.ConnectionCallbacks;

import network.RequestClient;

import network.RequestPriority;

import util.CommonUtils;

import layouts.ConnectionBinding;

import widget.ProgressRunnable;

public class ConnectionActivity extends BaseCompatActivity {
    public ConnectionBinding binding;

    /**
     * The adapter holds this same object as its header, and readIntentExtras writes Id and IdNo
     * into it.
     */
    public final UserInfo userInfo = new UserInfo();

    /**
     * Shared with the adapter as its items, so whatever ends up in this list is what the
     * RecyclerView shows.
     */
    public final ArrayList connections = new ArrayList<>();
    public UserListAdapter connectionAdapter;

    /**
     * Defaults to true and is reset to true on every read of extras that lacks a forChat key.
     */
    public boolean forChat = true;

    /**
     * Sent as the pn request parameter, starting at page 1.
     */
    public int currentPage = 1;
    /**
     * Its only use here is as the second constructor argument of SearchEditorActionListener; the
     * page size actually sent in requests comes from pageSize.
     */
    public static final int DEFAULT_PAGE_SIZE = 0;
    /**
     * Read from the app config once, when the activity object is constructed.
     */
    public final int pageSize = AppFiles.config().pageSize;
    public int totalPages = 0;

    public boolean loadingMore = false;

    /**
     * Set right after the first request is sent, not when its response arrives, so a later onStart
     * never sends a second initial load.
     */
    public boolean dataLoaded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is attached by setContentView only after every lookup
        // succeeds.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_connection, null, false);
        // Every view below is required; the id of the first missing one is reported.
        int missingId = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            missingId = R.id.guide;
            TextView guide = (TextView) ViewBindings.findChildViewById(view, R.id.guide);
            if (guide != null) {
                missingId = R.id.loading;
                ContentLoadingProgressBar loading = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, R.id.loading);
                if (loading != null) {
                    missingId = R.id.nav_top;
                    RelativeLayout navTop = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.nav_top);
                    if (navTop != null) {
                        missingId = R.id.search;
                        ImageView search = (ImageView) ViewBindings.findChildViewById(view, R.id.search);
                        if (search != null) {
                            missingId = R.id.searchText;
                            EditText searchText = (EditText) ViewBindings.findChildViewById(view, R.id.searchText);
                            if (searchText != null) {
                                missingId = R.id.swipeToRefresh;
                                SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeToRefresh);
                                if (swipeToRefresh != null) {
                                    missingId = R.id.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                    if (title != null) {
                                        missingId = R.id.titleBox;
                                        RelativeLayout titleBox = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.titleBox);
                                        if (titleBox != null) {
                                            missingId = R.id.top_divider;
                                            View topDivider = ViewBindings.findChildViewById(view, R.id.top_divider);
                                            if (topDivider != null) {
                                                missingId = R.id.users;
                                                RecyclerView users = (RecyclerView) ViewBindings.findChildViewById(view, R.id.users);
                                                if (users != null) {
                                                    binding = new ConnectionBinding((ConstraintLayout) view, back, guide,
                                                            loading, navTop, search, searchText, swipeToRefresh, title,
                                                            titleBox, topDivider, users);
                                                    setContentView(binding.root);
                                                    FrameworkApplication.setCurrentActivity(this);
                                                    // Fills userInfo before onStart, because
                                                    // loadConnections reads userInfo.IdNo to build its
                                                    // request.
                                                    readIntentExtras();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!dataLoaded) {
            // Shown before the request is made; hiding it is left to the objects that handle the
            // response.
            binding.loading.show();

            if (connectionAdapter == null) {
                userInfo.toString();
                UserListAdapter adapter = new UserListAdapter();
                adapter.items = connections;
                adapter.header = userInfo;
                // The same ConnectionCallbacks class serves as item listener (2), refresh listener
                // (0) and load-completion callback (1); the constructor arguments differ only in
                // that integer.
                adapter.itemListener = new ConnectionCallbacks(this, 2);
                connectionAdapter = adapter;
                binding.users.setAdapter(adapter);
                CommonUtils.disableItemAnimator(binding.users);
            }
            // Runs inside the dataLoaded guard, so the header is refreshed with whatever userInfo
            // held when onCreate read the extras.
            connectionAdapter.refresh();
            binding.users.setOnFlingListener(new EndlessScrollListener(2, this));

            binding.back.setOnClickListener(new ConnectionClickListener(this, 0));
            // The search field starts hidden; the back key hides it again while it is visible
            // before it will close the screen.
            binding.searchText.setVisibility(View.GONE);
            binding.search.setOnClickListener(new ConnectionClickListener(this, 1));
            binding.searchText.setOnEditorActionListener(new SearchEditorActionListener(this, DEFAULT_PAGE_SIZE));
            binding.swipeToRefresh.setOnRefreshListener(new ConnectionCallbacks(this, 0));

            loadConnections(new ConnectionCallbacks(this, 1));
            dataLoaded = true;
        }
        // Outside the guard, so extras are re-read on every start, and on first launch they are
        // read twice, once in onCreate and once here.
        readIntentExtras();
    }

    //region "onBackPressed"
    @Override
    public final void onBackPressed() {
        if (binding.searchText.getVisibility() == View.VISIBLE) {
            binding.searchText.setVisibility(View.GONE);
        } else {
            super.onBackPressed();

            // The canceled result is set after super.onBackPressed and finish is called
            // explicitly.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }
    //endregion

    public final void readIntentExtras() {
        if (getIntent() != null) {
            Bundle b = getIntent().getExtras();
            AppStorage.logExtras(b);
            if (b.containsKey("userid")) {
                userInfo.Id = getIntent().getStringExtra("userid");
            }
            if (b.containsKey("idno")) {
                // Missing or unreadable values fall back to 0 through bundleInt's default.
                userInfo.IdNo = AppStorage.bundleInt(b, "idno", 0);
            }
            forChat = b.containsKey("forChat") ? AppStorage.bundleBoolean(b, "forChat") : true;
        }
    }

    //region loadConnections
    public final void loadConnections(final ActionCallback callback) {
        // Values are captured at call time, so a request reflects the page and id numbers current
        // when it was sent.
        final int idno = userInfo.IdNo;
        final int page = currentPage;
        final int size = pageSize;
        final ListResponseCallback listener;

        listener = new ListResponseCallback(this, 0, callback);
        // Every parameter is sent as a string; with currentPage 1 and a configured page size of
        // 20, pn is "1" and no is "20".
        final Bundle params = BundleUtils.bundleOf(
                "tag", "fetchConnectionOf",
                "a", "fall");
        params.putString("pn", String.valueOf(page));
        params.putString("no", String.valueOf(size));
        // f0 carries the id number of the user whose connections are listed, while idno carries
        // the id number from AppStorage.
        params.putString("f0", String.valueOf(idno));
        params.putString("idno", String.valueOf(AppStorage.getIdNo()));

        // The response goes to ListResponseCallback, which also receives the caller's callback so
        // that completion reaches the caller.
        RequestClient.request(AppUtils.followUrl, params, RequestPriority.IMMEDIATE, listener);
    }
    //endregion

    public final void showLoadingDelayed(final int... params) {
        // The delay defaults to 50 ms when no argument is passed; showLoadingDelayed(200) waits
        // 200 ms, and any extra arguments are ignored.
        final int delay = params.length > 0 ? params[0] : 50;
        AppUtils.getMainHandler().postDelayed(new ProgressRunnable(binding.loading, 5), delay);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-registers this activity each time it returns to the foreground.
        FrameworkApplication.setCurrentActivity(this);
    }
}
