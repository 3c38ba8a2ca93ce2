/*
 * Carries one deferred action, chosen by kind, so a single Runnable type can be posted to views
 * and handlers across the app. run casts target to the type its kind expects and calls into it; a
 * target of another type makes the cast throw ClassCastException. Kind 1 has no case, so it and
 * any kind above 15 fall to the default, which treats the target as a LiveEventViewHolder.
 */
package carousel;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvator.libs.AppUtils;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.exoplayer.ExoPlayerRecyclerView;
import com.galvator.tipcalculator.ui.connections.ConnectionActivity;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;
import com.galvator.tipcalculator.ui.follow.FollowActivity;
import com.galvator.tipcalculator.ui.gallery.GalleryActivity;

import java.util.Iterator;

import ads.AdUtils;

import app.connection.CallbackDispatcher;
import app.connection.ListResponseCallback;
import app.connection.SearchEditorActionListener;

import drag.DragHelper;

import app.event.listeners.EventDialogAction;
import app.event.listeners.EventScreenRefresher;

import events.live.LargeAdViewHolder;
import events.live.LiveEventViewHolder;

import messaging.IntentResult;

import player.PlayerCallback;

import prefs.PrefsQueue;

import app.profile.ProfileFragment;

import sheet.StateSettlingTracker;

import codes.CodeType;

import tasks.TaskRunner;

import textfield.DropdownDelegate;
import textfield.IconDelegate;

public final class DispatchRunnable implements Runnable {
    /**
     * Fixed at construction; it selects both the branch in run and the type target must have.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CarouselLayoutManager) this.target).requestLayout();
                return;
            case 2:
                StateSettlingTracker tracker = (StateSettlingTracker) this.target;
                // Cleared before anything else, so the tracker reads as not posted while settle
                // runs.
                tracker.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.behavior;
                DragHelper dragHelper = sideSheetBehavior.viewDragHelper;
                // While the drag helper still reports motion, the settle step repeats for the same
                // state; once it stops, a behaviour left in state 2 is given the tracked state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settle(tracker.state);
                    return;
                } else if (sideSheetBehavior.state == 2) {
                    sideSheetBehavior.setStateInternal(tracker.state);
                    return;
                } else {
                    return;
                }
            case 3:
                ((IconDelegate) this.target).animateIcon(true);
                return;
            case 4:
                DropdownDelegate dropdownDelegate = (DropdownDelegate) this.target;
                boolean isPopupShowing = dropdownDelegate.autoCompleteView.isPopupShowing();
                // The checked state and the popupShowing flag both follow whether the dropdown
                // popup is open right now.
                dropdownDelegate.setChecked(isPopupShowing);
                dropdownDelegate.popupShowing = isPopupShowing;
                return;
            case 5:
                ((TextInputLayout) this.target).M.requestLayout();
                return;
            case 6:
                TaskRunner taskRunner = (TaskRunner) this.target;
                Object lock = TaskRunner.LOCK;
                taskRunner.execute(false);
                return;
            case 7:
                PrefsQueue prefsQueue = (PrefsQueue) this.target;
                // Holding the pending collection's monitor keeps writers that lock the same object
                // from changing it mid-iteration.
                synchronized (prefsQueue.pending) {
                    SharedPreferences.Editor edit = prefsQueue.prefs.edit();
                    String key = prefsQueue.key;
                    StringBuilder builder = new StringBuilder();
                    Iterator iterator = prefsQueue.pending.iterator();
                    // Every entry is followed by the separator, including the last: pending "a"
                    // and "b" with separator "," store "a,b," under key.
                    while (iterator.hasNext()) {
                        builder.append((String) iterator.next());
                        builder.append(prefsQueue.separator);
                    }
                    // commit writes synchronously on this thread; its boolean result is not
                    // checked.
                    edit.putString(key, builder.toString()).commit();
                }
                return;
            case 8:
                IntentResult intentResult = (IntentResult) this.target;
                intentResult.intent.getAction();
                intentResult.result.complete(null);
                return;
            case 9:
                ExoPlayerRecyclerView exoPlayerRecyclerView = (ExoPlayerRecyclerView) ((PlayerCallback) this.target).target;
                // Scrolls down by exactly the height of clickTarget, then shows the thumbnail if
                // one is attached.
                exoPlayerRecyclerView.smoothScrollBy(0, exoPlayerRecyclerView.clickTarget.getHeight(), false);
                ImageView imageView = exoPlayerRecyclerView.thumbnailView;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                boolean atBottom = true;
                // canScrollVertically(1) tests downward scrolling, so atBottom stays true only
                // when the list cannot move further down.
                if (exoPlayerRecyclerView.canScrollVertically(1)) {
                    atBottom = false;
                }
                exoPlayerRecyclerView.playVisibleItem(atBottom);
                return;
            case 10:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                // The avatar reloads only while the edit layout is shown.
                if (((RelativeLayout) profileFragment.binding.callbackHost).getVisibility() == View.VISIBLE) {
                    profileFragment.showRefreshing();
                    // The QR text is the user prefix, the Id, a slash and IdNo: Id abc with IdNo 7
                    // gives the prefix followed by abc/7. The refresh indicator is shown before
                    // the drawing and hidden after it.
                    AppUtils.showQrCode((ImageView) profileFragment.binding.firstView, String.format("%s%s/%s", new Object[]{CodeType.USER.prefix, profileFragment.userInfo.Id, Integer.valueOf(profileFragment.userInfo.IdNo)}));
                    profileFragment.hideRefreshing();
                    profileFragment.binding.getRoot().requestFocus();
                    return;
                }
                return;
            case 11:
                SearchEditorActionListener searchEditorActionListener = (SearchEditorActionListener) ((CallbackDispatcher) this.target).target;
                ((ConnectionActivity) searchEditorActionListener.target).connectionAdapter.notifyDataSetChanged();
                ConnectionActivity connectionActivity = (ConnectionActivity) searchEditorActionListener.target;
                connectionActivity.showLoadingDelayed();
                connectionActivity.binding.swipeRefresh.setRefreshing(false);
                connectionActivity.loadingMore = false;
                return;
            case 12:
                EventDialogAction eventDialogAction = (EventDialogAction) this.target;
                EventActivity eventActivity = eventDialogAction.activity;
                // The event is persisted first; it is posted as well only when it is public or
                // group-shared.
                eventActivity.partyEvent.persist();
                PartyEvent partyEvent = eventActivity.partyEvent;
                if (partyEvent.Public || partyEvent.GroupShare) {
                    partyEvent.postIfPublic();
                }
                // After saving, the screen hides its loader, is marked saved and leaves edit mode.
                // A refresh of the event screen is then queued on the main handler rather than run
                // inline.
                eventDialogAction.activity.hideLoadingDelayed();
                eventDialogAction.activity.saved = true;
                eventDialogAction.activity.setEditable(false);
                AppUtils.getMainHandler().post(new EventScreenRefresher(eventDialogAction.activity, false, 0));
                return;
            case 13:
                ListResponseCallback listResponseCallback = (ListResponseCallback) this.target;
                FollowActivity followActivity = (FollowActivity) listResponseCallback.target;
                // A followType equal to f0 picks the following title; any other value picks
                // followers, and a null one throws NullPointerException.
                followActivity.binding.titleView.setText(followActivity.followType.equals("f0") ? R.string.following : R.string.followers);
                return;
            case 14:
                GalleryActivity galleryActivity = (GalleryActivity) this.target;
                galleryActivity.binding.recyclerView.playVisibleItem(false);
                galleryActivity.shouldScroll = false;
                return;
            case 15:
                AdUtils.hideBanner(((LargeAdViewHolder) this.target).largeAd);
                return;
            default:
                LiveEventViewHolder eventPhotoViewHolder = (LiveEventViewHolder) this.target;
                // The QR text is the event prefix directly followed by the event's Uid, with no
                // separator.
                AppUtils.showQrCode(eventPhotoViewHolder.binding.photoView, String.format("%s%s", new Object[]{CodeType.EVENT.prefix, eventPhotoViewHolder.eventInfo.Uid}));
                return;
        }
    }
}
