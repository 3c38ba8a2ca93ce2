/*
 * onCreate inflates one MainBinding and creates the tip-list panel, search, drawer, editor,
 * loading dialog, hint animator, sheet and scan handler. It wires these to each other and sets
 * this activity as their listener. It then queues an ActivityTask on the shared executor and calls
 * reloadUser, whose callback runs once a user id exists. Row taps, list changes and scanned-tip
 * events come back through TipActionListener and TipEventListener and mostly end in openTip.
 * openTip chooses between fetching a cloud tip and showing a local one in the editor. Several
 * fields are aliases of a single object.
 */
package com.galvator.tipcalculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.galvator.libs.AppStorage;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.ui.user.UserInfo;
import com.galvator.tipcalculator.velridor.component.SearchController;
import com.galvator.tipcalculator.velridor.component.SyncStatusPanel;
import com.galvator.tipcalculator.velridor.component.TipEventEditor;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;
import com.galvator.tipcalculator.velridor.object.TipListItem;

import java.lang.ref.WeakReference;

import ads.overlay.NavigationMenuPresenter;
import anim.HintAnimator;
import app.notify.NotificationData;
import app.tip.list.TipActionListener;
import app.user.UserViews;
import app.velridor.callbacks.ActionDispatcher;
import app.velridor.callbacks.ActivityTask;
import app.velridor.callbacks.RefreshCallback;
import app.velridor.callbacks.TipResultCallback;
import app.velridor.callbacks.UserLogoutHandler;
import events.TipEventListener;
import handlers.RegisterCallback;
import holders.ValuePair;
import overlay.SheetController;
import presentation.LoginPresenter;
import scanner.ScanHandler;
import session.LoginSession;
import ui.ActionCallback;
import ui.LoadingDialog;
import ui.binding.MainBinding;
import viewmodel.LiveViewModel;

/**
 * The launcher: the home screen with the tip editor, the tip-list and search panels and the
 * navigation drawer. It builds them, then signs the user in; the login callback wires the screen
 * up once the user is known.
 */
public class TipCalculatorActivity extends androidx.fragment.app.FragmentActivity implements TipActionListener, TipEventListener {
    /**
     * binding, mainBinding and sheet all refer to the same inflated layout; onCreate sets them in
     * one statement.
     */
    public MainBinding binding;
    public MainBinding mainBinding;
    public MainBinding sheet;
    public LoginSession loginSession;
    public NavigationMenuPresenter navigationMenu;
    public SearchController searchController;
    // the one tip-list panel, under the names its callers use
    public SyncStatusPanel syncStatusPanel;
    public SyncStatusPanel syncPanel;
    public SyncStatusPanel tipList;
    public SyncStatusPanel tipListView;
    public SyncStatusPanel eventListView;
    public ScanHandler cameraHolder;
    public SheetController sheetController;
    public TipEventEditor tipEventEditor;
    /**
     * Given to the editor and to every cloud fetch in openTip, so this one dialog serves all tip
     * loads.
     */
    public LoadingDialog localTipCallback;
    /**
     * Created along with the activity and shared by reference with the editor; createNewBill and
     * updateUserInfo hand it over again.
     */
    public UserInfo userInfo = new UserInfo();
    public HintAnimator hintAnimator;
    public LiveViewModel liveViewModel;
    public NotificationData lastNotification;
    /**
     * Read by reloadUser: while it is false, every reloadUser call signs in, even when force is
     * false.
     */
    public boolean initialized = false;
    public boolean intentHandled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so FrameworkApplication knows both the main activity class and the
        // current activity before anything else runs.
        FrameworkApplication.mainActivityClass = TipCalculatorActivity.class;
        FrameworkApplication.setCurrentActivity(this);
        // A single inflation shared by the three binding fields; setContentView shows its root.
        binding = mainBinding = sheet = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // One panel object under five names; assigning any of these fields separately would split
        // the aliases apart.
        syncStatusPanel = syncPanel = tipList = tipListView = eventListView = new SyncStatusPanel();
        syncStatusPanel.binding = syncStatusPanel.views = binding.galleryPanel;
        syncStatusPanel.actionListener = this;
        searchController = new SearchController();
        searchController.binding = searchController.views = binding.inputPanel;
        searchController.actionListener = this;
        navigationMenu = new NavigationMenuPresenter();
        navigationMenu.layout = navigationMenu.menuViews = binding.navigationView;
        // The drawer holds the same panel the activity uses, so when onNavigationOpened hides it,
        // the drawer's panel is hidden too.
        navigationMenu.eventListPanel = syncStatusPanel;
        tipEventEditor = new TipEventEditor();
        tipEventEditor.binding = binding;
        tipEventEditor.user = userInfo;
        localTipCallback = new LoadingDialog(this);
        tipEventEditor.localCallback = localTipCallback;
        hintAnimator = new HintAnimator();
        sheetController = new SheetController();
        cameraHolder = new ScanHandler();
        // Held through a WeakReference, so the scan handler does not keep this activity alive
        // after it is destroyed.
        cameraHolder.activityRef = new WeakReference<Activity>(this);
        cameraHolder.loadingDialog = new LoadingDialog(this);
        cameraHolder.eventListener = this;
        cameraHolder.launcher = new androidx.activity.result.RegistryLauncher(this, new ActionDispatcher(4, cameraHolder), new androidx.activity.result.contract.ActivityResultContract(2));

        loginSession = new LoginSession();
        loginSession.listener = new LoginPresenter(this);
        // The account switch and the session save run first, off the main thread.
        FrameworkApplication.executor.execute(new ActivityTask(this, 0));
        // Runs as soon as the task is queued, not after it finishes. initialized is still false at
        // this point, so this call always takes the sign-in path.
        reloadUser(false, new RefreshCallback(new UserLogoutHandler(this), 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on every resume, so this activity becomes current again after another
        // screen has been on top.
        FrameworkApplication.setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the animator that updateHeader started, before the activity is torn down.
        hintAnimator.stop();
        super.onDestroy();
    }

    /**
     * Signs the user in again: on the first start, or whenever force is set. Without an account
     * yet, the profile is registered first and the sign-in follows once it is.
     */
    public void reloadUser(boolean force, ActionCallback callback) {
        // With force false and initialized true, nothing happens, and the callback is not run
        // either.
        if (force || !initialized) {
            // Progress shows before either path; hideProgress, reached for example through
            // finishAction, hides it again.
            showProgress();
            // An IdNo of 0 routes the call through UserViews registration. callback::onAction
            // becomes its RegisterCallback, so the sign-in runs only after the profile has been
            // submitted.
            if (AppStorage.getIdNo() == 0) {
                UserViews registration = new UserViews();
                registration.callbackHost = new ValuePair(this, (RegisterCallback) callback::onAction);
                registration.submitUserInfo();
            } else {
                callback.onAction();
            }
        }
    }

    public boolean isBusy() {
        // Busy state is read from the loading view's visibility, so it always matches what
        // showProgress and hideProgress last did.
        return binding.loadingView.getVisibility() == View.VISIBLE;
    }

    public void showProgress() {
        binding.splashView.loadingText.setText(R.string.loading);
        binding.loadingView.show();
    }

    public void hideProgress() {
        binding.loadingView.hide();
    }

    /** A tip-list load or an action ended. */
    public void finishAction(boolean done) {
        // Both outcomes hide the progress view and redraw the bottom button and the header.
        hideProgress();
        refreshContent();
    }

    /** Starts a new bill in the editor. */
    public void createNewBill() {
        tipEventEditor.user = userInfo;
        tipEventEditor.createNewEvent(userInfo);
    }

    /** The header greets the user; the bottom button starts a bill while there is no local tip. */
    public void refreshContent() {
        // The bottom button is tagged "empty" when there are no local tips and "list" otherwise.
        binding.bottomStartButton.setTag(syncStatusPanel.localTips.isEmpty() ? "empty" : "list");
        updateHeader();
    }

    public void updateHeader() {
        // Two alternating hints: "Hi <Name>" and the search prompt. A null Name is formatted as
        // "null".
        hintAnimator.texts = new String[]{String.format("%s %s", getString(R.string.hi), userInfo.Name), getString(R.string.search_for)};
        hintAnimator.textView = binding.hintText;
        // Each call replaces the texts and view and then restarts the animator.
        hintAnimator.start();
    }

    public void updateUserInfo() {
        tipEventEditor.user = userInfo;
        tipEventEditor.updateCreator();
    }

    public void updateUserViews() {
        updateHeader();
    }

    public void refreshLayout() {
        // The pull-to-refresh spinner always stops; the editor's title and creator are updated
        // only once the editor is initialized.
        binding.refreshLayout.setRefreshing(false);
        if (tipEventEditor.initialized) {
            tipEventEditor.updateTitleAndCreator();
        }
    }

    public void resetTips() {
        syncStatusPanel.clear();
    }

    /** Shows a tip in the editor. */
    public void showTip(TipInfoCore tip) {
        // Uses the same TipResultCallback as cloud fetches, so local and cloud tips reach the
        // editor the same way.
        new TipResultCallback(1, tipEventEditor).dispatch(tip);
    }

    /** Opens a tip: a cloud tip is fetched again, a local one shown as it is. */
    public void openTip(TipInfoCore tip) {
        // A cloud tip with an empty TipsId falls back to being shown as the local copy.
        if (tip.IsInCloud && !tip.TipsId.isEmpty()) {
            openTip(tip.TipsId);
        } else {
            showTip(tip);
        }
    }

    /** Opens the cloud tip with this id. */
    public void openTip(String tipId) {
        // localTipCallback is the loading dialog for the fetch, and the fetched tip goes to the
        // editor.
        TipInfoCore.fetchFromCloud(tipId, localTipCallback, new TipResultCallback(1, tipEventEditor));
    }

    public void onSheetHidden() {
        refreshContent();
    }

    public void onNavigationOpened() {
        syncStatusPanel.hide();
    }

    public void onNavigationClosed() {
        updateHeader();
    }

    // TipActionListener: the lists' rows
    @Override
    public void onSelected(int position) {
        // position indexes the local adapter; a row that is marked not found is ignored.
        TipListItem item = syncStatusPanel.localAdapter.getItem(position);
        if (!item.isNotFound()) {
            openTip(item.Detail);
        }
    }

    @Override
    public void onRemoved(int position) {
        // Only the panel's empty-state view is refreshed here.
        syncStatusPanel.updateEmptyState();
    }

    @Override
    public void onDeleted(int position) {
        syncStatusPanel.updateEmptyState();
    }

    @Override
    public void onInfoChanged(int position, TipInfoCore info) {
        // A changed tip goes back through openTip, so a cloud tip is fetched again.
        openTip(info);
    }

    // TipEventListener: a tip linked from a scanned code
    @Override
    public void onEventSaved(TipInfoCore tip) {
        // A tip saved from a scanned code makes the list reload.
        syncStatusPanel.refresh();
    }

    @Override
    public void onEventOpened(TipInfoCore tip) {
        openTip(tip);
    }
}
