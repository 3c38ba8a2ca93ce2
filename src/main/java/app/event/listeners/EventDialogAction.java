/*
 * Carries the answers to the event screen's confirmation dialogs, with action choosing which
 * dialog. runInBackground and runOnUiThread each switch on the same action and handle the two
 * answers. Action 0 serves the save prompt from EventMenuClickListener, and action 1 serves the
 * storage-access prompt. Action 2 hands PendingTask instances to the executor or the main handler.
 * Action 3, like any other value, reaches the default branches, where runOnUiThread disconnects a
 * linked event into a private copy.
 */
package app.event.listeners;


import android.Manifest;
import android.view.View;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.event.components.EventCoreInfo;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;

import app.dialog.ToastManager;

import files.FileUtils;
import permissions.StoragePermissions;
import carousel.DispatchRunnable;

import java.io.File;

import prompt.ActionTask;

public final class EventDialogAction extends ActionTask {

    /**
     * Values 0 to 2 have their own cases; 3 and any other value fall to default, which does
     * nothing in runInBackground.
     */
    public final int action;
    public final EventActivity activity;

    public EventDialogAction(EventActivity eventActivity, int action) {
        super(29, 0);
        this.action = action;
        this.activity = eventActivity;
    }

    @Override // prompt.ActionTask
    public final void runInBackground() {
        switch (this.action) {
            case 0:
                // Cloning goes through a simulated click on cloneButton, so the button's own
                // handler does the work.
                activity.binding.actions.cloneButton.performClick();
                return;
            case 1:
                StoragePermissions.request(104, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                // storagePrompt is cleared on both answers so the next prompt creates a fresh dialog.
                activity.storagePrompt = null;
                return;
            case 2:
                FrameworkApplication.executor.execute(new PendingTask(this, 0));
                return;
            default:
                return;
        }
    }

    @Override // prompt.ActionTask
    public final void runOnUiThread() {
        switch (this.action) {
            case 0:
                // Save path for action 0; EventMenuClickListener also calls this directly when the
                // event has not ended yet. It hides the loading bar, hands DispatchRunnable 12 to
                // the executor and shows event_saved at once.
                activity.hideLoadingBar();
                FrameworkApplication.executor.execute(new DispatchRunnable(12, this));
                ToastManager.getInstance(activity).showMessage(activity.getString(R.string.event_saved));
                return;
            case 1:
                activity.storagePrompt = null;
                return;
            case 2:
                // runInBackground sends PendingTask 0 to the executor, while this answer posts
                // PendingTask 1 to the main handler.
                AppUtils.getMainHandler().post(new PendingTask(this, 1));
                return;
            default:
                PartyEvent partyEvent = activity.event;
                // Move the cached brief of the linked event into the archive
                if (!partyEvent.Uid.isEmpty()) {
                    EventCoreInfo eventCoreInfo = partyEvent.toHomeEventObject();
                    if (!eventCoreInfo.Uid.isEmpty()) {
                        FileUtils.ensureDir(AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "archive"), "brief"));
                        String briefPath = AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "brief"), eventCoreInfo.Uid + ".myt");
                        String archivePath = AppStorage.joinPath(AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "archive"), "brief"), eventCoreInfo.Uid + ".myt");
                        // This is the same brief-to-archive move that EventDeleteTask performs,
                        // done here before the uid is replaced. After the new uid is set, the old
                        // file can no longer be found by the event.
                        new File(briefPath).renameTo(new File(archivePath));
                    }
                }
                // The disconnected copy gets a new uid, with host and creator both set from the
                // same AppStorage values. It is persisted before the views are rebuilt.
                String newUid = b2_2.newId();
                partyEvent.Uid = newUid;
                // Linked is cleared together with the uid change, which is why the linked badge
                // and the disconnect button are hidden below.
                partyEvent.Linked = false;
                partyEvent.Host = AppStorage.getUserName();
                partyEvent.HostId = AppStorage.getUserId();
                partyEvent.HIdNo = AppStorage.getIdNo();
                partyEvent.Creator = AppStorage.getUserName();
                partyEvent.CreatorId = AppStorage.getUserId();
                partyEvent.CIdNo = AppStorage.getIdNo();
                partyEvent.persist();
                activity.binding.visibilityBar.linkedBadge.setVisibility(View.GONE);
                activity.binding.visibilityBar.disconnectButton.setVisibility(View.GONE);
                activity.populateViews();
                // The edit button is enabled as the last step, after populateViews has filled the
                // form from the disconnected copy.
                activity.binding.actions.editButton.setEnabled(true);
                return;
        }
    }
}
