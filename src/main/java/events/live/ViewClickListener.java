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

/**
 * Click handler for a row, chosen by type: 0 open item, 1 open creator, 2 hide QR, 3 favourite, 4
 * link event, any other shows QR.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final LiveEventViewHolder holder;

    public ViewClickListener(LiveEventViewHolder onEditorActionHandler, int i) {
        this.type = i;
        this.holder = onEditorActionHandler;
    }

    @Override
    public final void onClick(View view) {
        LiveEventViewHolder onEditorActionHandler = this.holder;
        switch (this.type) {
            case 0:
                PositionListener positionListener = onEditorActionHandler.listener;
                // Without a position listener, the click is ignored.
                if (positionListener != null) {
                    positionListener.onPositionSelected(onEditorActionHandler.getAdapterPosition());
                    return;
                }
                return;
            case 1:
                LiveUserActivity.launch(0, onEditorActionHandler.eventInfo.CreatorId);
                return;
            case 2:
                // Hiding the QR clears selected and disables the adapter's back callback. Showing
                // it does the reverse.
                onEditorActionHandler.binding.qrView.setVisibility(View.GONE);
                onEditorActionHandler.eventInfo.selected = false;
                androidx.activity.OnBackPressedCallback backPressCallback = onEditorActionHandler.adapter.updateHelper;
                if (backPressCallback != null) {
                    backPressCallback.setEnabled(false);
                    return;
                }
                return;
            case 3:
                EventCoreInfo eventCoreInfo = onEditorActionHandler.eventInfo;
                // Not yet a favourite: queue the insert, then flip the flag and icon at once
                // without waiting for it. Already a favourite: only a confirmation dialog is
                // shown, and its callback handles the rest.
                if (!eventCoreInfo.Favorite) {
                    LiveViewModel liveViewModel = onEditorActionHandler.viewModel;
                    EventDataHolder favoriteRecord = new EventDataHolder(eventCoreInfo.getOrCreateUid(), onEditorActionHandler.eventInfo.DateLong);
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(6, onEditorActionHandler);
                    liveViewModel.getClass();
                    ErrorCallback[] errorCallbackArr = {callbackDispatcher};
                    MessageDao messageDao = liveViewModel.messageDao;
                    messageDao.getClass();
                    MyDatabase.executor.execute(new DaoTask(messageDao, favoriteRecord, errorCallbackArr, 0));
                    // Favorite is false on this path, so this always sets it true.
                    boolean favorite = eventCoreInfo.Favorite ^ true;
                    eventCoreInfo.Favorite = favorite;
                    AppUtils.showFavoriteState(onEditorActionHandler.binding.favoriteIcon, favorite);
                    onEditorActionHandler.requestLike();
                    return;
                }
                PopupDialog popupDialog = new PopupDialog();
                popupDialog.context = FrameworkApplication.getCurrentActivity();
                popupDialog.singleButton = false;
                popupDialog.title = AppUtils.getString(R.string.remove_from_collection_title);
                popupDialog.message = String.format(AppUtils.getString(R.string.remove_from_collection_des), new Object[]{onEditorActionHandler.eventInfo.Name});
                popupDialog.yesText = AppUtils.getString(R.string.later);
                // Yes is "later" and no is "remove", so removal sits on the no button.
                popupDialog.noText = AppUtils.getString(R.string.remove);
                popupDialog.cancelable = true;
                popupDialog.buildFormattedView();
                popupDialog.callback = new TipActionTask(4, onEditorActionHandler);
                popupDialog.showDialog();
                return;
            case 4:
                onEditorActionHandler.getClass();
                b2_2.logEventValue("live_link", "", "live");
                String str = onEditorActionHandler.eventInfo.Uid;
                // Linking goes ahead only when AppStorage.exists is false for the path built from "brief" and
                // "<Uid>.myt". Otherwise the already-linked message is shown.
                if (!AppStorage.exists(AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "brief"), str + ".myt"))) {
                    CalendarEventObject calendarEventObject = onEditorActionHandler.eventInfo;
                    try {
                        // An event that is already linked is not rewritten. A new link is saved
                        // with Public false.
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
                    onEditorActionHandler.binding.linkView.setVisibility(View.INVISIBLE);
                } else {
                    ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(AppUtils.getString(R.string.already_linked));
                }
                return;
            default:
                onEditorActionHandler.getClass();
                b2_2.logEventValue("live_share_qr", "", "live");
                onEditorActionHandler.binding.qrView.setVisibility(View.VISIBLE);
                onEditorActionHandler.eventInfo.selected = true;
                androidx.activity.OnBackPressedCallback callback = onEditorActionHandler.adapter.updateHelper;
                if (callback != null) {
                    callback.setEnabled(true);
                }
                AppUtils.getMainHandler().post(new DispatchRunnable(16, onEditorActionHandler));
                return;
        }
    }
}
