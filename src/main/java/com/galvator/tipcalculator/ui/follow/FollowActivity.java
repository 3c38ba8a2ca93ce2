/*
 * Shows a paged list of users linked to one user, the relationship chosen by followType. onCreate
 * inflates the layout, looks up each required child view, builds the binding and reads the launch
 * extras into userInfo and followType. On its first start, onStart shows the loading bar and
 * creates an adapter that shares userList and userInfo. It then wires the scroll, back, search and
 * refresh listeners and requests a page through fetchFollowList. The loaded flag keeps that setup
 * to one run per instance, while the extras are read again on every start.
 */
package com.galvator.tipcalculator.ui.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ActionCallback;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.velridor.component.EndlessScrollListener;
import com.galvator.tipcalculator.ui.user.UserInfo;

import base.BaseActivity;

import java.util.ArrayList;

import request.RequestPriority;

import app.connection.ListResponseCallback;

import follow.FollowAdapter;
import follow.FollowListener;

import network.RequestClient;

import util.CommonUtils;

import widget.VisibilityRunnable;

import layouts.FollowBinding;

import app.velridor.callbacks.ProfileMenuClickListener;

public class FollowActivity extends BaseActivity {

  /**
   * Set once onStart has done its first-time setup, so later starts skip adapter creation,
   * listener wiring and the initial fetch.
   */
  public boolean loaded = false;
  public FollowBinding binding;

  public FollowAdapter adapter;

  /**
   * "f0" selects the request tagged "fetchFollowingOf"; any other value selects
   * "fetchFollowersOf".
   */
  public String followType = "f0";
  public final UserInfo userInfo = new UserInfo();
  /**
   * The same instance is handed to the adapter, so items added here are the ones it holds.
   */
  public final ArrayList userList = new ArrayList<>();

  /**
   * Starts at 1 and is sent as the "pn" parameter of each request.
   */
  public int page = 1;
  /**
   * Read once from the app config when the activity is constructed.
   */
  public final int pageSize = AppFiles.config().pageSize;
  public int totalPages = NONE;
  public static final int NONE = 0;

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = LayoutInflater.from(this).inflate(R.layout.activity_follow, null, false);
    // Tracks which required view is being looked up, for the error message below.
    int missingId = R.id.back;
    ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.back);
    if (backButton != null) {
      missingId = R.id.loading;
      ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.loading);
      if (loadingBar != null) {
        missingId = R.id.nav_top;
        RelativeLayout navTop = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nav_top);
        if (navTop != null) {
          missingId = R.id.search;
          ImageView searchButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.search);
          if (searchButton != null) {
            missingId = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.swipeToRefresh);
            if (swipeRefresh != null) {
              missingId = R.id.title;
              TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title);
              if (title != null) {
                missingId = R.id.top_divider;
                View topDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.top_divider);
                if (topDivider != null) {
                  missingId = R.id.users;
                  RecyclerView userRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.users);
                  if (userRecycler != null) {
                    // Views are passed in the same order they were looked up.
                    binding = new FollowBinding((ConstraintLayout) view, backButton,
                        loadingBar, navTop, searchButton, swipeRefresh, title, topDivider, userRecycler, 7);
                    setContentView(binding.root);
                    // readIntent runs here, before onStart, so userInfo and followType already
                    // hold the launch extras when the first fetch is built.
                    FrameworkApplication.trackActivity(this);
                    readIntent();
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null. For example, a layout without the title view
    // leaves missingId as R.id.title, and that resource name goes into the exception message.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }


  @Override
  public final void onResume() {
    super.onResume();
    FrameworkApplication.trackActivity(this);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Only the first start of this instance sets things up; later starts fall through to
    // readIntent.
    if (!loaded) {
      binding.loadingBar.show();
      if (adapter == null) {
        UserInfo u = userInfo;
        u.toString();
        adapter = new FollowAdapter();
        // The adapter gets references to this activity's list and userInfo, not copies.
        adapter.userList = userList;
        adapter.userInfo = u;
        binding.userRecycler.setAdapter(adapter);
        CommonUtils.configure(binding.userRecycler);
      }

      adapter.reload();
      binding.userRecycler.setOnFlingListener(new EndlessScrollListener(3,this));
      binding.backButton.setOnClickListener(new com.galvator.tipcalculator.ui.SharedClickListener(21,this));
      binding.searchButton.setOnClickListener(new ProfileMenuClickListener(10));
      binding.swipeRefresh.setOnRefreshListener(new FollowListener(this,0));
      // Requests the current page; the result goes to a ListResponseCallback that wraps the
      // FollowListener passed here.
      fetchFollowList(new FollowListener(this,1));
      loaded = true;
    }
    // Runs on every start, so extras present in the current intent overwrite the stored user and
    // type.
    readIntent();
  }

  public boolean refreshing = false;
  public final void fetchFollowList(ActionCallback callback) {
    // Both values are copied when the call is made, so a later change to page does not alter a
    // request already sent.
    int idNo = userInfo.IdNo;
    int page = this.page;
    ListResponseCallback listener = new ListResponseCallback(this,2,callback);
    // The two branches differ only in the tag, the "a" value, and the key that carries the target
    // user. For example, with type "f0", IdNo 42, page 2 and pageSize 20, the bundle holds pn "2",
    // no "20" and f0 "42". idno always carries the stored id, not userInfo.IdNo.
    if (followType.equals("f0")) {
      Bundle params = BundleUtils.bundleOf("tag", "fetchFollowingOf", "a", "f1");
      params.putString("pn", String.valueOf(page));
      params.putString("no", String.valueOf(pageSize));
      params.putString("f0", String.valueOf(idNo));
      params.putString("idno", String.valueOf(AppStorage.getIdNo()));
      RequestClient.sendRequest(AppUtils.followUrl, params, RequestPriority.IMMEDIATE, listener);
    } else {
      Bundle params = BundleUtils.bundleOf("tag", "fetchFollowersOf", "a", "f0");
      params.putString("pn", String.valueOf(page));
      params.putString("no", String.valueOf(pageSize));
      params.putString("f1", String.valueOf(idNo));
      params.putString("idno", String.valueOf(AppStorage.getIdNo()));
      RequestClient.sendRequest(AppUtils.followUrl, params, RequestPriority.IMMEDIATE, listener);
    }
  }


  public final void readIntent() {
    if (getIntent() != null) {
      Bundle b = getIntent().getExtras();
      // Each extra is applied only when its key is present, so a missing key keeps the current
      // value.
      if (b.containsKey("userid")) userInfo.Id = getIntent().getStringExtra("userid");
      if (b.containsKey("idno")) userInfo.IdNo = AppStorage.bundleInt(b, "idno", 0);
      if (b.containsKey("type")) followType = getIntent().getStringExtra("type");
    }
  }

  public final void showLoadingDelayed(int... delays) {
    // Only the first argument is used, as the delay in milliseconds. With no arguments,
    // showLoadingDelayed() waits 50 ms; showLoadingDelayed(200, 10) waits 200 ms.
    int delay = delays.length > 0 ? delays[0] : 50;
    AppUtils.getMainHandler()
        .postDelayed(
            new VisibilityRunnable(binding.loadingBar,7),
            delay);
  }


}
