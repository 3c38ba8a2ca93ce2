/*
 * Handles clicks on a LiveEventViewHolder's views, with type choosing the action. Type 0 reports
 * the row position and 1 opens the creator's user screen. Type 2 closes the QR view and the
 * default opens it, 3 favorites the event or asks to remove it, and 4 links it. The QR cases keep
 * the event's selected flag in step with the adapter's qrBackCallback: the callback is enabled
 * when the QR view opens and disabled when it closes. Favorite and link clicks update the bound
 * event object and the row's icons at once.
 */
package events.live;

import android.view.View;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.room.MyDatabase;
import com.galvator.tipcalculator.ui.event.components.EventCoreInfo;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;

import app.connection.CallbackDispatcher;
import app.dialog.PopupDialog;
import app.dialog.ToastManager;
import app.tip.list.TipActionTask;
import callbacks.ErrorCallback;
import carousel.DispatchRunnable;
import dbtasks.DaoTask;
import eventdata.EventDataHolder;
import dao.MessageDao;
import viewmodel.LiveViewModel;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final LiveEventViewHolder holder;

    public ViewClickListener(LiveEventViewHolder viewHolder, int type) {
        this.type = type;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        LiveEventViewHolder viewHolder = this.holder;
        switch (this.type) {
            case 0:
                PositionListener positionListener = viewHolder.listener;
                if (positionListener != null) {
                    // getAdapterPosition is read at click time, so it reflects the row's current
                    // index in the adapter.
                    positionListener.onPositionSelected(viewHolder.getAdapterPosition());
                    return;
                }
                return;
            case 1:
                LiveUserActivity.launch(0, viewHolder.eventInfo.CreatorId);
                return;
            case 2:
                viewHolder.binding.qrView.setVisibility(View.GONE);
                // Clearing selected marks the row as no longer showing its QR view.
                viewHolder.eventInfo.selected = false;
                androidx.activity.OnBackPressedCallback backPressCallback = viewHolder.adapter.qrBackCallback;
                if (backPressCallback != null) {
                    backPressCallback.setEnabled(false);
                    return;
                }
                return;
            case 3:
                EventCoreInfo eventCoreInfo = viewHolder.eventInfo;
                // Only an unfavorited event is favorited straight away; a favorite can be removed
                // only through the confirmation dialog below.
                if (!eventCoreInfo.Favorite) {
                    LiveViewModel liveViewModel = viewHolder.viewModel;
                    // getOrCreateUid may give the event a Uid here, and the record pairs it with
                    // the event's DateLong.
                    EventDataHolder favoriteRecord = new EventDataHolder(eventCoreInfo.getOrCreateUid(), viewHolder.eventInfo.DateLong);
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(6, viewHolder);
                    liveViewModel.getClass();
                    ErrorCallback[] errorCallbackArr = {callbackDispatcher};
                    MessageDao messageDao = liveViewModel.messageDao;
                    messageDao.getClass();
                    // The DaoTask runs on MyDatabase.executor with the CallbackDispatcher as its
                    // error callback. The steps below update the row without waiting for it to
                    // finish.
                    MyDatabase.executor.execute(new DaoTask(messageDao, favoriteRecord, errorCallbackArr, 0));
                    // Favorite was false in this branch, so the toggle always yields true.
                    boolean favorite = eventCoreInfo.Favorite ^ true;
                    eventCoreInfo.Favorite = favorite;
                    AppUtils.showFavoriteState(viewHolder.binding.favoriteIcon, favorite);
                    viewHolder.requestLike();
                    return;
                }
                PopupDialog popupDialog = new PopupDialog();
                popupDialog.context = FrameworkApplication.getCurrentActivity();
                popupDialog.singleButton = false;
                popupDialog.title = AppUtils.getString(R.string.remove_from_collection_title);
                popupDialog.message = String.format(AppUtils.getString(R.string.remove_from_collection_des), new Object[]{viewHolder.eventInfo.Name});
                popupDialog.yesText = AppUtils.getString(R.string.later);
                // In this dialog "later" is the yes choice and "remove" is the no choice;
                // TipActionTask kind 4 receives the result.
                popupDialog.noText = AppUtils.getString(R.string.remove);
                popupDialog.cancelable = true;
                popupDialog.buildFormattedView();
                popupDialog.callback = new TipActionTask(4, viewHolder);
                popupDialog.showDialog();
                return;
            case 4:
                viewHolder.getClass();
                b2_2.logEventValue("live_link", "", "live");
                String uid = viewHolder.eventInfo.Uid;
                // Linking goes ahead only when AppStorage.exists is false for the path built from "brief" and
                // "<Uid>.myt". Otherwise the already-linked message is shown.
                if (!AppStorage.exists(AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "brief"), uid + ".myt"))) {
                    CalendarEventObject calendarEventObject = viewHolder.eventInfo;
                    try {
                        // An event that is already linked is not saved again, but it still gets
                        // the linked message and a hidden link button. Public and Linked are set
                        // before saveToCache so that the saved state includes them.
                        if (!calendarEventObject.Linked) {
                            calendarEventObject.Public = false;
                            calendarEventObject.Linked = true;
                            calendarEventObject.saveToCache();
                        }
                    } catch (Exception e) {
                        // A failed save is logged and leaves the event unlinked, with no linked
                        // message.
                        e.printStackTrace();
                        calendarEventObject.Linked = false;
                        return;
                    }
                    ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(AppUtils.getString(R.string.event_linked));
                    // INVISIBLE keeps the link button's space in the layout.
                    viewHolder.binding.linkView.setVisibility(View.INVISIBLE);
                } else {
                    ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(AppUtils.getString(R.string.already_linked));
                }
                return;
            default:
                viewHolder.getClass();
                b2_2.logEventValue("live_share_qr", "", "live");
                viewHolder.binding.qrView.setVisibility(View.VISIBLE);
                // The reverse of case 2: selected is set and the back callback enabled, then
                // DispatchRunnable kind 16 runs with this holder on the main handler.
                viewHolder.eventInfo.selected = true;
                androidx.activity.OnBackPressedCallback callback = viewHolder.adapter.qrBackCallback;
                if (callback != null) {
                    callback.setEnabled(true);
                }
                AppUtils.getMainHandler().post(new DispatchRunnable(16, viewHolder));
                return;
        }
    }
}
