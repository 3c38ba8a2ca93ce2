/*
 * Handles the two JSON replies of a login flow, with both stages sharing one LoginSession. A
 * kind-0 instance takes the login reply: it stores the token and its expiry, applies the
 * Base64-encoded config, and then requests the user's info with a new kind-1 instance on the same
 * session. The kind-1 reply builds a UserInfo. For a registered user it wires up the main
 * activity, starts a version check, and routes the launching intent's deep link or notification
 * extras. Each failure path reports through the session's LoginPresenter.onLoginFailed. onStart
 * either shows progress (kind 0) or resets the session's user (kind 1).
 */
package app.velridor.login;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import listeners.AdapterChangeObserver;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.davidmiguel.dragtoclose.DragToClose;
import com.galvator.libs.network.JsonObjectListener;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import ads.AppOpenContentCallback;
import com.galvator.tipcalculator.databinding.TipNavigationMenuBinding;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.TipCalculatorActivity;
import com.galvator.tipcalculator.velridor.component.SyncStatusPanel;
import com.galvator.tipcalculator.velridor.component.MenuClickListener;
import com.galvator.tipcalculator.velridor.component.EndlessScrollListener;
import com.galvator.tipcalculator.velridor.component.TipListClickListener;
import com.galvator.tipcalculator.velridor.component.TipListLoadTask;
import com.galvator.tipcalculator.velridor.component.TipInfoCallback;
import com.galvator.tipcalculator.velridor.component.TipEventEditor;
import com.galvator.tipcalculator.velridor.component.SearchController;
import com.galvator.tipcalculator.velridor.component.SearchModeClickListener;
import com.galvator.tipcalculator.velridor.component.EditorActionListener;
import com.galvator.tipcalculator.velridor.component.CoreItemListener;
import com.galvator.tipcalculator.velridor.component.TaggedListener;
import com.galvator.tipcalculator.velridor.component.SwipeToDeleteCallback;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;
import com.galvator.tipcalculator.ui.user.UserInfo;

import adapter.RecyclerAdapter;

import auth.LoginSession;

import media.audio.track.TaskRunnable;

import network.GetRequestBuilder;
import network.NetworkRequest;
import network.RequestPriority;
import network.queue.RequestQueue;

import appconfig.ConfigCallback;
import appconfig.ConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

import presentation.LoginPresenter;

import helpers.CommonUtils;

import listeners.DispatchingListener;

import ads.AppOpenManager;
import ads.overlay.NavigationMenuPresenter;
import anim.HintAnimator;
import app.notify.NotificationData;
import app.velridor.callbacks.ActivityClickListener;
import app.velridor.callbacks.ActivityRefreshCallback;
import app.velridor.callbacks.ActivityRefreshListener;
import app.velridor.callbacks.ActivityTask;
import app.velridor.callbacks.NavigationCallbacks;
import app.velridor.callbacks.ProfileMenuClickListener;
import app.velridor.callbacks.ServiceStarter;
import app.velridor.callbacks.TipActivityCallback;
import app.velridor.callbacks.TipListCallback;
import app.velridor.callbacks.UserInfoCallback;
import app.velridor.callbacks.UserLogoutHandler;
import appinfo.AppSettings;
import appinfo.AuthCallback;
import config.ServiceUrls;
import storage.MessageDao;
import core.CameraHelper;
import parsing.NumberParser;
import sync.SyncApi;
import util.UriFactory;
import ui.binding.GalleryBinding;
import ui.binding.MainBinding;
import ui.binding.InputBinding;
import viewmodel.LiveViewModel;

/**
 * A JsonObjectListener whose three callbacks all branch on kind. Two instances normally cooperate:
 * the login stage creates the user-info stage and hands it the same LoginSession, so both read and
 * write one user and one listener.
 */
public final class LoginCallback extends JsonObjectListener {
    /**
     * Only 0 is tested explicitly. Any other value falls into the default branches of onResponse
     * and onStart, so it behaves exactly like 1.
     */
    public final int kind;
    /**
     * Shared with the other stage. Its listener is cast to LoginPresenter wherever it is used, and
     * its user is replaced by onStart and by the user-info reply.
     */
    public final LoginSession state;

    // kind 0 handles the login response, kind 1 the user info response
    public LoginCallback(LoginSession session, int kind) {
        super();
        this.kind = kind;
        this.state = session;
    }

    @Override
    public final void onFailure(String error) {
        // The session's current user goes along with the error. For kind 1, that is the empty
        // UserInfo created in onStart.
        LoginPresenter presenter = (LoginPresenter) this.state.listener;
        if (presenter != null) {
            presenter.onLoginFailed((UserInfo) this.state.user, error);
        }
    }

    @Override
    public final void onResponse(JSONObject response, boolean success) {
        // The constructor fixes kind, so a given instance always takes the same branch.
        switch (this.kind) {
            case 0:
                // An unsuccessful login reply is reported with the same "U404" code used for the
                // expiry sentinel and for unregistered users.
                if (success) {
                    try {
                        // The token is stored before "exp" is read. If "exp" is missing, the
                        // JSONException reaches the catch block with the token already saved.
                        AppStorage.setToken(response.getString("token"));
                        int expiry = response.getInt("exp");
                        // The expiry is persisted even when it is the -1 sentinel checked just
                        // below.
                        AppStorage.setTokenExpiry(expiry);
                        // An expiry of -1 ends the login as failed, and the user-info request is
                        // never made.
                        if (expiry == -1) {
                            if (this.state.listener != null) {
                                ((LoginPresenter) this.state.listener).onLoginFailed((UserInfo) this.state.user, "U404");
                            }
                        } else {
                            // The "config" field holds Base64 text, decoded with Android's NO_WRAP
                            // flag (2). The bytes become a String in the platform default charset,
                            // and that text is parsed as a JSONObject before it reaches
                            // applyConfig. If the decoded text is not valid JSON, the catch block
                            // below reports a generic failure.
                            LoginSession.applyConfig(new JSONObject(new String(Base64.decode(response.getString("config"), 2))));
                            // Starts the second stage with loginId and loginKey. Because the new
                            // kind-1 callback shares this session, its result replaces state.user
                            // and reaches the same presenter.
                            SyncApi.fetchUserInfoSingle(this.state.loginId, (String) this.state.loginKey, new LoginCallback(this.state, 1));
                        }
                    } catch (JSONException e) {
                        // A malformed reply, such as a missing "token", "exp" or "config" field,
                        // ends here. The user sees a readable retry message rather than a code.
                        e.printStackTrace();
                        if (this.state.listener != null) {
                            ((LoginPresenter) this.state.listener).onLoginFailed((UserInfo) this.state.user, "Cannot login. Please try again later.");
                        }
                    }
                } else if (this.state.listener != null) {
                    ((LoginPresenter) this.state.listener).onLoginFailed((UserInfo) this.state.user, "U404");
                }
                // Kind 0 stops here, and the user-info work below runs only in the second stage's
                // callback.
                return;
            default:
                if (success) {
                    // Replaces the empty UserInfo placed in the session by onStart with the parsed
                    // reply.
                    this.state.user = UserInfo.fromJson(response.toString());
                    // A parsed but unregistered user is treated as a failed login, with the same
                    // "U404" code.
                    if (((UserInfo) this.state.user).isRegistered()) {
                        // With no listener there is no activity to reach, so none of the setup
                        // below runs.
                        if (this.state.listener != null) {
                            LoginPresenter presenter = (LoginPresenter) this.state.listener;
                            UserInfo user = (UserInfo) this.state.user;
                            b2_2.logScreenEvent("login_success", "app");
                            // The app-open ad step runs only when the loaded config enables it
                            // after login.
                            if (AppFiles.config().appOpenAdAfterLogin) {
                                FrameworkApplication application = (FrameworkApplication) ((TipCalculatorActivity) presenter.activity).getApplication();
                                TipCalculatorActivity adActivity = (TipCalculatorActivity) presenter.activity;
                                AppOpenManager appOpenManager = application.appOpenManager;
                                // Show the app-open ad when one is ready, otherwise load one
                                if (!AppOpenManager.isShowingAd) {
                                    if (!appOpenManager.isAdAvailable() || !appOpenManager.isAdAvailable()) {
                                        appOpenManager.fetchAd();
                                    } else {
                                        // The content callback is bound to the manager and
                                        // attached before show(), so the ad's full-screen events
                                        // reach the manager.
                                        AppOpenContentCallback fullScreenCallback = new AppOpenContentCallback(appOpenManager);
                                        AppOpenAd appOpenAd = appOpenManager.appOpenAd;
                                        appOpenAd.callbacks.fullScreenContentCallback = fullScreenCallback;
                                        appOpenAd.show(adActivity);
                                    }
                                }
                            }
                            // Lazily creates the shared ConfigManager the first time any login
                            // reaches this point.
                            if (ConfigManager.instance == null) {
                                ConfigManager.instance = new ConfigManager();
                            }
                            ConfigManager configManager = ConfigManager.instance;
                            TipCalculatorActivity mainActivity = (TipCalculatorActivity) presenter.activity;
                            // The array holds one ServiceStarter, and element 0 becomes the
                            // manager's callback.
                            AuthCallback[] authCallbackArr = {new ServiceStarter()};
                            configManager.activity = mainActivity;
                            configManager.active = true;
                            configManager.reset();
                            configManager.callback = authCallbackArr[0];
                            // Falls back to the application's current activity when the presenter
                            // supplied none.
                            if (configManager.activity == null) {
                                configManager.activity = FrameworkApplication.getCurrentActivity();
                            }
                            // Without a network the version check is skipped, and nothing here
                            // retries it later.
                            if (UriFactory.isNetworkAvailable()) {
                                // Builds a low-priority GET to the version-check URL. It carries
                                // the fixed appID and the installed version name, and its reply is
                                // handled by a ConfigCallback bound to the same manager.
                                GetRequestBuilder builder = new GetRequestBuilder(ServiceUrls.checkVersionUrl);
                                AppSettings.getInstance();
                                builder.addQueryParameter("appID", "15");
                                AppSettings.getInstance();
                                builder.addQueryParameter("version", CommonUtils.getVersionName());
                                // The tag links the queued request to the manager that issued it.
                                builder.tag = configManager;
                                builder.priority = RequestPriority.LOW;
                                NetworkRequest request = new NetworkRequest(builder);
                                ConfigCallback callback = new ConfigCallback(configManager);
                                request.responseType = 1;
                                request.listener = callback;
                                RequestQueue.getInstance().addRequest(request);
                            }
                            TipCalculatorActivity activity = (TipCalculatorActivity) presenter.activity;
                            // initialized limits the view and listener wiring to the first
                            // successful login on this activity. The flag is set at the end of
                            // this block.
                            if (!activity.initialized) {
                                // Each ActivityClickListener receives an index that selects which
                                // action it performs for the activity.
                                activity.binding.avatarImage.setOnClickListener(new ActivityClickListener(activity, 0));
                                activity.binding.hintText.setOnClickListener(new ActivityClickListener(activity, 1));
                                activity.binding.toolbarStartButton.setOnClickListener(new ActivityClickListener(activity, 2));
                                activity.binding.toolbarEndButton.setOnClickListener(new ActivityClickListener(activity, 3));
                                UserInfo activityUser = activity.userInfo;
                                NavigationMenuPresenter menuPresenter = activity.navigationMenu;
                                menuPresenter.user = activityUser;
                                MainBinding views = activity.binding;
                                // One NavigationCallbacks object serves as both the menu's
                                // navigation callbacks and its event creator.
                                NavigationCallbacks callbacks = new NavigationCallbacks(activity);
                                UserLogoutHandler userLogoutHandler = new UserLogoutHandler(activity);
                                TipNavigationMenuBinding menuViews = views.navigationView;
                                menuPresenter.menuViews = menuViews;
                                SyncStatusPanel syncStatusPanel = activity.syncStatusPanel;
                                menuPresenter.syncStatusPanel = syncStatusPanel;
                                menuPresenter.navigationCallbacks = callbacks;
                                menuPresenter.eventCreator = callbacks;
                                menuPresenter.logoutHandler = userLogoutHandler;
                                // The menu has its own initialized flag, so its listeners are
                                // attached at most once even if this block is reached again.
                                if (!menuPresenter.initialized) {
                                    // The menu starts hidden. The logout entry is shown only when
                                    // the user has a non-empty Username, and each menu entry gets
                                    // a MenuClickListener with its own index.
                                    menuViews.root.setDragListener(new TaggedListener(2, menuPresenter));
                                    ((TipNavigationMenuBinding) menuPresenter.menuViews).root.setVisibility(View.GONE);
                                    ((TipNavigationMenuBinding) menuPresenter.menuViews).menuHeader.setOnClickListener(new MenuClickListener(menuPresenter, 0));
                                    ((TipNavigationMenuBinding) menuPresenter.menuViews).menuLogin.setVisibility(View.GONE);
                                    ((TipNavigationMenuBinding) menuPresenter.menuViews).menuLogin.setOnClickListener(new MenuClickListener(menuPresenter, 1));
                                    ((TipNavigationMenuBinding) menuPresenter.menuViews).menuLogout.setVisibility(((UserInfo) menuPresenter.user).Username.isEmpty() ? View.GONE : View.VISIBLE);
                                    ((TipNavigationMenuBinding) menuPresenter.menuViews).menuLogout.setOnClickListener(new MenuClickListener(menuPresenter, 2));
                                    ((TipNavigationMenuBinding) menuPresenter.menuViews).menuNewEvent.setOnClickListener(new MenuClickListener(menuPresenter, 3));
                                    ((TipNavigationMenuBinding) menuPresenter.menuViews).menuEventInfo.setOnClickListener(new MenuClickListener(menuPresenter, 4));
                                    ((TipNavigationMenuBinding) menuPresenter.menuViews).menuCloud.setOnClickListener(new MenuClickListener(menuPresenter, 5));
                                    ((TipNavigationMenuBinding) menuPresenter.menuViews).menuLocal.setOnClickListener(new MenuClickListener(menuPresenter, 6));
                                    ((TipNavigationMenuBinding) menuPresenter.menuViews).menuShare.setOnClickListener(new MenuClickListener(menuPresenter, 7));
                                    ((TipNavigationMenuBinding) menuPresenter.menuViews).menuSettings.setOnClickListener(new MenuClickListener(menuPresenter, 8));
                                    TextView versionText = ((TipNavigationMenuBinding) menuPresenter.menuViews).menuVersion;
                                    AppSettings.getInstance();
                                    String versionLabel = AppUtils.getString(R.string.version);
                                    String versionName = CommonUtils.getVersionName();
                                    // The version label has the form "label: name_code". For
                                    // example, a label "Version", name "1.2" and code 34 give
                                    // "Version: 1.2_34". If the package lookup fails, the code is
                                    // empty, giving "Version: 1.2_".
                                    String versionCode;
                                    try {
                                        // Reads the int versionCode of this app's own package from
                                        // the PackageManager, and string concatenation turns it
                                        // into text.
                                        versionCode = "" + FrameworkApplication.getAppContext().getPackageManager()
                                                .getPackageInfo(FrameworkApplication.getAppContext().getPackageName(), 0).versionCode;
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                        versionCode = "";
                                    }
                                    versionText.setText(String.format("%s: %s_%s", versionLabel, versionName, versionCode));
                                    // Set only after every menu view is configured, so the guard
                                    // above skips the whole block next time.
                                    menuPresenter.initialized = true;
                                }
                                TipEventEditor tipEventEditor = activity.tipEventEditor;
                                // The editor receives the user, a cloud callback, the activity's
                                // local callback and the binding before setupViews(false) runs.
                                tipEventEditor.user = activity.userInfo;
                                tipEventEditor.cloudCallback = new TipActivityCallback(activity);
                                tipEventEditor.localCallback = activity.localTipCallback;
                                MainBinding mainBinding = activity.binding;
                                tipEventEditor.binding = mainBinding;
                                tipEventEditor.setupViews(false);
                                // Pull-to-refresh on the main layout is routed through a
                                // DispatchingListener holding the editor and the binding.
                                mainBinding.refreshLayout.setOnRefreshListener(new DispatchingListener(tipEventEditor, 25, mainBinding));
                                tipEventEditor.updateTitleAndCreator();
                                // Posted with a 50 ms delay on the main handler, so it runs after
                                // the current setup has returned.
                                AppUtils.getMainHandler().postDelayed(new ActivityTask(activity, 2), 50L);
                                // A chained assignment: the panel's views become the gallery panel
                                // binding, and panels is an alias for the same object.
                                GalleryBinding panels = syncStatusPanel.views = activity.binding.galleryPanel;
                                // The panel's own flag guards its one-time listener, adapter and
                                // observer setup.
                                if (!syncStatusPanel.initialized) {
                                    ((DragToClose) panels.dragToClose).setDragListener(new TaggedListener(1, syncStatusPanel));
                                    syncStatusPanel.views.headerButton.setOnClickListener(new TipListClickListener(syncStatusPanel, 0));
                                    syncStatusPanel.views.titleButton.setOnClickListener(new TipListClickListener(syncStatusPanel, 1));
                                    ((ImageView) syncStatusPanel.views.actionIcon).setOnClickListener(new TipListClickListener(syncStatusPanel, 2));
                                    syncStatusPanel.views.footerButton.setOnClickListener(new TipListClickListener(syncStatusPanel, 3));
                                    // Each adapter is created only when missing. It is built over
                                    // the panel's item list and gets a TipInfoCallback (0 for
                                    // local, 1 for cloud), swipe-to-delete and a divider.
                                    if (syncStatusPanel.localAdapter == null) {
                                        syncStatusPanel.localAdapter = new RecyclerAdapter(syncStatusPanel.localItems);
                                        syncStatusPanel.localAdapter.itemListener = new TipInfoCallback(syncStatusPanel, 0);
                                        ((RecyclerView) syncStatusPanel.views.localList).setAdapter(syncStatusPanel.localAdapter);
                                        new androidx.recyclerview.widget.ItemTouchHelperBase(new SwipeToDeleteCallback(syncStatusPanel.localAdapter, 1)).attachToRecyclerView((RecyclerView) syncStatusPanel.views.localList);
                                        CommonUtils.addDivider((RecyclerView) syncStatusPanel.views.localList, R.drawable.list_divider_line_semi);
                                    }
                                    if (syncStatusPanel.cloudAdapter == null) {
                                        syncStatusPanel.cloudAdapter = new RecyclerAdapter(syncStatusPanel.cloudItems);
                                        syncStatusPanel.cloudAdapter.itemListener = new TipInfoCallback(syncStatusPanel, 1);
                                        ((RecyclerView) syncStatusPanel.views.cloudList).setAdapter(syncStatusPanel.cloudAdapter);
                                        new androidx.recyclerview.widget.ItemTouchHelperBase(new SwipeToDeleteCallback(syncStatusPanel.cloudAdapter, 1)).attachToRecyclerView((RecyclerView) syncStatusPanel.views.cloudList);
                                        CommonUtils.addDivider((RecyclerView) syncStatusPanel.views.cloudList, R.drawable.list_divider_line_semi);
                                    }
                                    ((RecyclerView) syncStatusPanel.views.cloudList).setOnFlingListener(new EndlessScrollListener(1, syncStatusPanel));
                                    syncStatusPanel.cloudAdapter.registerAdapterDataObserver(new AdapterChangeObserver(4, syncStatusPanel));
                                    syncStatusPanel.initialized = true;
                                }
                                // These callbacks are reassigned outside the panel's guard and
                                // bind the panel to this activity.
                                syncStatusPanel.refreshCallback = new ActivityRefreshCallback(activity);
                                syncStatusPanel.listener = new TipListCallback(activity, 0);
                                // The panel refreshes first, and the list load task is then handed
                                // to the shared executor instead of running inline.
                                syncStatusPanel.refresh();
                                FrameworkApplication.executor.execute(new TipListLoadTask(syncStatusPanel, new TipActivityCallback(activity), 0));
                                InputBinding inputBinding = activity.binding.inputPanel;
                                SearchController searchController = activity.searchController;
                                searchController.views = inputBinding;
                                // searching doubles as the controller's one-time setup flag, and
                                // it is set once its listeners and adapters are attached.
                                if (!searchController.searching) {
                                    inputBinding.dragToClose.setDragListener(new TaggedListener(0, searchController));
                                    searchController.views.closeButton.setOnClickListener(new SearchModeClickListener(searchController, 0));
                                    searchController.views.clearButton.setOnClickListener(new SearchModeClickListener(searchController, 1));
                                    searchController.views.searchInput.setOnEditorActionListener(new EditorActionListener(1, searchController));
                                    searchController.views.firstTab.setOnClickListener(new SearchModeClickListener(searchController, 2));
                                    searchController.views.secondTab.setOnClickListener(new SearchModeClickListener(searchController, 3));
                                    // Mirrors the panel's adapter setup, but uses CoreItemListener
                                    // and swipe mode 0 instead of TipInfoCallback and mode 1.
                                    if (searchController.localAdapter == null) {
                                        searchController.localAdapter = new RecyclerAdapter(searchController.localItems);
                                        searchController.localAdapter.itemListener = new CoreItemListener(searchController, 0);
                                        searchController.views.localList.setAdapter(searchController.localAdapter);
                                        new androidx.recyclerview.widget.ItemTouchHelperBase(new SwipeToDeleteCallback(searchController.localAdapter, 0)).attachToRecyclerView(searchController.views.localList);
                                        CommonUtils.addDivider(searchController.views.localList, R.drawable.list_divider_line_semi);
                                    }
                                    if (searchController.cloudAdapter == null) {
                                        searchController.cloudAdapter = new RecyclerAdapter(searchController.cloudItems);
                                        searchController.cloudAdapter.itemListener = new CoreItemListener(searchController, 1);
                                        searchController.views.cloudList.setAdapter(searchController.cloudAdapter);
                                        new androidx.recyclerview.widget.ItemTouchHelperBase(new SwipeToDeleteCallback(searchController.cloudAdapter, 0)).attachToRecyclerView(searchController.views.cloudList);
                                        CommonUtils.addDivider(searchController.views.cloudList, R.drawable.list_divider_line_semi);
                                    }
                                    searchController.views.cloudList.setOnFlingListener(new EndlessScrollListener(0, searchController));
                                    searchController.cloudAdapter.registerAdapterDataObserver(new AdapterChangeObserver(3, searchController));
                                    searchController.searching = true;
                                }
                                // The search panel stays hidden after setup until something else
                                // shows it.
                                searchController.views.dragToClose.setVisibility(View.GONE);
                                searchController.resultText = new ActivityRefreshListener(activity);
                                searchController.listener = new TipListCallback(activity, 1);
                                activity.binding.profileButton.setOnClickListener(new ProfileMenuClickListener(0));
                                activity.binding.bottomStartButton.setOnClickListener(new ActivityClickListener(activity, 4));
                                activity.binding.bottomEndButton.setOnClickListener(new ActivityClickListener(activity, 5));
                                // The hint animator cycles two texts: the greeting string followed
                                // by the user's Name, and the search prompt.
                                String[] hints = {String.format("%s %s", activity.getString(R.string.hi), activity.userInfo.Name), activity.getString(R.string.search_for)};
                                TextView hintView = activity.binding.hintText;
                                HintAnimator hintAnimator = activity.hintAnimator;
                                hintAnimator.texts = hints;
                                hintAnimator.textView = hintView;
                                UserInfoCallback userInfoCallback = new UserInfoCallback(0, activity);
                                // When the activity's user has no valid id, the stored IdNo and
                                // user id are used so that the info fetch still has keys.
                                if (!activity.userInfo.isIdValid()) {
                                    activity.userInfo.IdNo = AppStorage.getIdNo();
                                    activity.userInfo.Id = AppStorage.getUserId();
                                }
                                // Requests fresh user info for the activity through a
                                // UserInfoCallback. That reply is separate from the one being
                                // handled here.
                                SyncApi.fetchUserInfo(activity.userInfo.IdNo, activity.userInfo.Id, userInfoCallback);
                                activity.initialized = true;
                            }
                            // Either the activity was already initialized or the block above has
                            // just set the flag, so this block runs on every registered login.
                            if (activity.initialized) {
                                try {
                                    // The wiring above used the activity's previous userInfo. Here
                                    // the fresh user is pushed into the activity, the editor, the
                                    // menu and the user views, and the avatar is loaded. Any
                                    // exception is printed, and the remaining steps still run.
                                    activity.userInfo = user;
                                    TipEventEditor editor = activity.tipEventEditor;
                                    editor.user = user;
                                    editor.reload();
                                    activity.navigationMenu.updateUser(activity.userInfo);
                                    activity.updateUserViews();
                                    // Glide loads the avatar URL center-cropped, with ic_logo as
                                    // both the placeholder and the error image.
                                    com.bumptech.glide.Glide.getRetriever(activity).get(activity).load(activity.userInfo.getAvatarUrl()).centerCrop().placeholder(R.drawable.ic_logo).error(R.drawable.ic_logo).into(activity.binding.avatarImage);
                                    activity.refreshContent();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The ViewModel is scoped to the activity and then shared through
                            // CameraHelper, so other components read the same instance.
                            activity.liveViewModel = new androidx.lifecycle.ViewModelProvider((ViewModelStoreOwner) activity).get(LiveViewModel.class);
                            CameraHelper.getInstance().liveViewModel = activity.liveViewModel;
                            // The splash view fades out, and a TipActivityCallback runs when the
                            // animation ends.
                            YoYo.with(Techniques.FadeOut).onEnd(new TipActivityCallback(activity)).playOn(activity.binding.splashView.getRoot());
                            activity.isTaskRoot();
                            // intentHandled makes sure the launching intent is processed only
                            // once. The event and user routes finish the activity and return
                            // before the flag is set.
                            if (!activity.intentHandled) {
                                Intent intent = activity.getIntent();
                                if (intent != null) {
                                    Uri data = intent.getData();
                                    // A deep link needs at least one path segment, and its host
                                    // selects the route.
                                    if (data != null && data.getPathSegments().size() > 0) {
                                        String authority = data.getHost();
                                        // For the "event" host, the last path segment names the
                                        // event. For example, a link whose path is "/abc" opens
                                        // event "abc" read-only, and this activity finishes.
                                        if (authority.equals("event")) {
                                            String lastSegment = data.getLastPathSegment();
                                            if (lastSegment != null && !lastSegment.isEmpty()) {
                                                EventActivity.openReadOnly(lastSegment);
                                                activity.finish();
                                                return;
                                            }
                                        } else if (authority.equals("user") && data.getPathSegments().size() > 1) {
                                            String username = data.getPathSegments().get(0);
                                            int userId = NumberParser.parseInt(data.getLastPathSegment());
                                            if (username != null && !username.isEmpty() && userId > 0) {
                                                LiveUserActivity.launch(userId, username);
                                                activity.finish();
                                                return;
                                            }
                                        } else if (authority.equals("tip")) {
                                            String eventName = data.getLastPathSegment();
                                            if (eventName != null && !eventName.isEmpty()) {
                                                activity.openTip(eventName);
                                            }
                                        }
                                    }
                                }
                                Bundle extras = intent.getExtras();
                                // Every intent's extras go to UriFactory.handleExtras, whether or
                                // not a notification record is built.
                                UriFactory.handleExtras(extras);
                                // Only extras that contain "reason" are turned into a stored
                                // notification.
                                if (extras != null && extras.containsKey("reason")) {
                                    NotificationData nData = new NotificationData();
                                    // The action starts as the intent's own action. Because the
                                    // extras are non-null here, the "action" extra then replaces
                                    // it, and that extra may be null.
                                    String action = intent.getAction();
                                    Bundle notificationExtras = intent.getExtras();
                                    String type = "";
                                    String reason = "";
                                    String bigTitle = "";
                                    String dataUrl = "";
                                    String dataValue = "";
                                    String notifyDate = "";
                                    String title = "";
                                    String body = "";
                                    String notifyImageUrl = "";
                                    if (notificationExtras != null) {
                                        // getStringExtra returns null for a missing key, so these
                                        // fields can end up null despite their "" starting values.
                                        action = intent.getStringExtra("action");
                                        type = intent.getStringExtra("type");
                                        reason = intent.getStringExtra("reason");
                                        bigTitle = intent.getStringExtra("bigTitle");
                                        dataUrl = intent.getStringExtra("dataUrl");
                                        dataValue = intent.getStringExtra("dataValue");
                                        notifyDate = intent.getStringExtra("date");
                                        // A missing date falls back to the current time in
                                        // milliseconds. Any supplied date must be a decimal
                                        // millisecond count, because it is later parsed with
                                        // Long.parseLong.
                                        if (notifyDate == null) {
                                            notifyDate = "" + System.currentTimeMillis();
                                        }
                                        title = intent.getStringExtra("title");
                                        body = intent.getStringExtra("body");
                                        notifyImageUrl = intent.getStringExtra("imageUrl");
                                        // Title, body and image URL each fall back to a
                                        // "notif"-prefixed key when the plain key is absent.
                                        if (title == null) {
                                            title = intent.getStringExtra("notifTitle");
                                        }
                                        if (body == null) {
                                            body = intent.getStringExtra("notifBody");
                                        }
                                        if (notifyImageUrl == null) {
                                            notifyImageUrl = intent.getStringExtra("notifImageUrl");
                                        }
                                    }
                                    // nid comes from the extras under "nid", with b2_2.newId() as the
                                    // value used when it is absent.
                                    nData.nid = AppStorage.bundleString(notificationExtras, "nid", b2_2.newId());
                                    nData.action = action;
                                    nData.title = title;
                                    nData.body = body;
                                    nData.imageUrl = notifyImageUrl;
                                    nData.type = type;
                                    nData.reason = reason;
                                    nData.bigTitle = bigTitle;
                                    nData.dataUrl = dataUrl;
                                    nData.dataValue = dataValue;
                                    nData.date = Long.parseLong(notifyDate);
                                    // A new record starts with seen set to 0.
                                    nData.seen = 0;
                                    nData.toJson();
                                    // For the "launch" and "app.reminder" actions, the main
                                    // activity is started again with a MAIN/LAUNCHER intent from
                                    // the application context.
                                    if ("launch".equals(action) || "app.reminder".equals(action)) {
                                        Context mContext = FrameworkApplication.getAppContext();
                                        Intent launch = new Intent(mContext, FrameworkApplication.mainActivityClass);
                                        launch.setAction("android.intent.action.MAIN");
                                        launch.addCategory("android.intent.category.LAUNCHER");
                                        try {
                                            mContext.startActivity(launch);
                                        } catch (Exception e2) {
                                            // Android rejects a start from a non-activity context
                                            // without FLAG_ACTIVITY_NEW_TASK. When the exception
                                            // message names that flag, the start is retried with
                                            // it, and the stack trace is printed in either case.
                                            if (e2.getMessage() != null && e2.getMessage().contains("FLAG_ACTIVITY_NEW_TASK")) {
                                                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                mContext.startActivity(launch);
                                            }
                                            e2.printStackTrace();
                                        }
                                    }
                                    // Duplicates are detected by date alone. A record whose date
                                    // equals the last notification's date is neither stored nor
                                    // posted. For example, the same intent delivered twice with
                                    // date 1000 is handled only once.
                                    if (activity.lastNotification == null || activity.lastNotification.date != nData.date) {
                                        MessageDao.getInstance().insert(nData);
                                        nData.toJson();
                                        // After the record is stored, a TaskRunnable carrying it
                                        // is posted to the main thread, and the record becomes the
                                        // activity's lastNotification.
                                        AppUtils.getMainHandler().post(new TaskRunnable(activity, 18, nData));
                                        activity.lastNotification = nData;
                                    }
                                }
                                // Set once the intent has been handled, whether or not it
                                // contained a deep link or notification extras.
                                activity.intentHandled = true;
                            }
                        }
                    } else if (this.state.listener != null) {
                        ((LoginPresenter) this.state.listener).onLoginFailed((UserInfo) this.state.user, "U404");
                    }
                } else if (this.state.listener != null) {
                    ((LoginPresenter) this.state.listener).onLoginFailed((UserInfo) this.state.user, "U404");
                }
                return;
        }
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0:
                // For the login stage, the presenter's activity shows its progress indicator.
                // Without a listener, nothing is shown.
                if (this.state.listener != null) {
                    LoginPresenter loginPresenter = (LoginPresenter) this.state.listener;
                    ((TipCalculatorActivity) loginPresenter.activity).showProgress();
                }
                return;
            default:
                // The user-info stage clears the session's user to an empty UserInfo, so a failure
                // before the reply reports this empty user and not the previous one.
                this.state.user = new UserInfo();
                return;
        }
    }
}
