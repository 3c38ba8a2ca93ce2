package app.event.listeners;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.event.components.EventCoreInfo;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;

import app.dialog.ToastManager;

import callbacks.UpdateCallback;
import files.FileUtils;
import sync.SyncApi;

import java.io.File;

/**
 * Deletes the open event in two steps. Action 0 does the server and file work, then posts action
 * 1, which resets the screen and closes it.
 */
public final class EventDeleteTask implements Runnable {
    public final int action;
    public final OnCheckedChangeHandler handler;

    public EventDeleteTask(OnCheckedChangeHandler onCheckedChangeHandler, int action) {
        this.action = action;
        this.handler = onCheckedChangeHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OnCheckedChangeHandler onCheckedChangeHandler = this.handler;
        switch (this.action) {
            case 0:
                EventActivity eventActivity = onCheckedChangeHandler.activity;
                EventCoreInfo eventCoreInfo = eventActivity.event;
                // Only public events are deleted through SyncApi. The local archiving below does
                // not wait for that callback.
                if (eventCoreInfo.Public) {
                    SyncApi.deleteEvent(eventCoreInfo.Uid, new UpdateCallback(7, onCheckedChangeHandler));
                }
                PartyEvent partyEvent = eventActivity.event;
                // The local brief is moved to archive/brief rather than deleted, and an empty uid
                // skips this step.
                if (!partyEvent.Uid.isEmpty() && !partyEvent.Uid.isEmpty()) {
                    EventCoreInfo eventCoreInfo2 = partyEvent.toHomeEventObject();
                    if (!eventCoreInfo2.Uid.isEmpty()) {
                        FileUtils.ensureDir(AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "archive"), "brief"));
                        String mypath = AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "brief"), eventCoreInfo2.Uid + ".myt");
                        String mypath2 = AppStorage.joinPath(AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "archive"), "brief"), eventCoreInfo2.Uid + ".myt");
                        new File(mypath).renameTo(new File(mypath2));
                    }
                }
                AppUtils.getMainHandler().post(new EventDeleteTask(onCheckedChangeHandler, 1));
                return;
            default:
                EventActivity eventActivity2 = onCheckedChangeHandler.activity;
                eventActivity2.event.resetFields();
                eventActivity2.populateViews();
                eventActivity2.hideLoadingDelayed();
                ToastManager.getInstance(eventActivity2).showMessage(eventActivity2.getString(R.string.event_deleted));
                // hasUnsavedChanges is cleared before finish() because the model was just reset.
                eventActivity2.hasUnsavedChanges = false;
                eventActivity2.finish();
                return;
        }
    }
}
