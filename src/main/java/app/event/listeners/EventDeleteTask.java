/*
 * Runs the two halves of deleting the open event, chosen by action. Action 0 does the data work:
 * it removes a public event through SyncApi and moves the event's local brief file into the
 * archive folder. It then posts a second EventDeleteTask with action 1 to the main handler. Any
 * action other than 0 takes the screen-side half, which clears the event, refreshes the views,
 * shows event_deleted and finishes the activity.
 */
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

public final class EventDeleteTask implements Runnable {
    /**
     * Branch selector: 0 runs the storage and sync work, and every other value runs the screen
     * teardown.
     */
    public final int action;
    public final DeletePromptCallback deletePrompt;

    public EventDeleteTask(DeletePromptCallback deletePrompt, int action) {
        this.action = action;
        this.deletePrompt = deletePrompt;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                EventActivity eventActivity = deletePrompt.activity;
                EventCoreInfo eventCoreInfo = eventActivity.event;
                // Only a public event is deleted through SyncApi, with an UpdateCallback built on
                // the same prompt; a private event skips the remote call and goes straight to the
                // local steps.
                if (eventCoreInfo.Public) {
                    SyncApi.deleteEvent(eventCoreInfo.Uid, new UpdateCallback(7, deletePrompt));
                }
                PartyEvent partyEvent = eventActivity.event;
                if (!partyEvent.Uid.isEmpty() && !partyEvent.Uid.isEmpty()) {
                    EventCoreInfo homeEvent = partyEvent.toHomeEventObject();
                    if (!homeEvent.Uid.isEmpty()) {
                        // The brief is moved, not deleted: "<user folder>/brief/<uid>.myt" becomes
                        // "<user folder>/archive/brief/<uid>.myt". The archive directory is
                        // ensured first because renameTo cannot create missing parent folders. The
                        // boolean result of renameTo is not checked, so a missing brief leaves
                        // nothing to move and deletion still proceeds.
                        FileUtils.ensureDir(AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "archive"), "brief"));
                        String briefPath = AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "brief"), homeEvent.Uid + ".myt");
                        String archivePath = AppStorage.joinPath(AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "archive"), "brief"), homeEvent.Uid + ".myt");
                        new File(briefPath).renameTo(new File(archivePath));
                    }
                }
                // The teardown touches views, so it is handed to the main handler as a new task
                // rather than run in this branch.
                AppUtils.getMainHandler().post(new EventDeleteTask(deletePrompt, 1));
                return;
            default:
                EventActivity activity = deletePrompt.activity;
                activity.event.resetFields();
                activity.populateViews();
                activity.hideLoadingDelayed();
                ToastManager.getInstance(activity).showMessage(activity.getString(R.string.event_deleted));
                // hasUnsavedChanges is cleared only after the fields are reset, just before
                // finish() closes the screen.
                activity.hasUnsavedChanges = false;
                activity.finish();
                return;
        }
    }
}
