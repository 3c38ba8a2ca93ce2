/*
 * Runs one deferred action on an EventActivity, chosen by the type given at construction. The
 * caller invokes run later, for example through a handler post. The actions work on the activity's
 * binding views, its event, its save flags and its lifecycle. Case 5 chains a second instance onto
 * the main handler, so the cloned-event follow-up runs only after the reset event has been
 * persisted.
 */
package app.event.listeners;

import android.view.View;

import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.event.components.EventSyncTask;

import ads.AdUtils;
import app.dialog.ToastManager;
import codes.CodeType;

public final class EventActionRunnable implements Runnable {
    public final EventActivity activity;
    public final int type;

    public EventActionRunnable(EventActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Types 0 to 8 each have their own case. Type 9 and every other value fall to the default
        // branch, which case 5 relies on.
        switch (type) {
            case 0:
                AdUtils.hideBanner(activity.binding.adSlot1);
                break;
            case 1:
                AdUtils.hideBanner(activity.binding.adSlot2);
                break;
            case 2:
                AdUtils.hideBanner(activity.binding.adSlot3);
                break;
            case 3:
                activity.binding.scrollView.smoothScrollTo(0, 0);
                break;
            case 4:
                // Nothing happens unless the code panel is showing. The image encodes
                // CodeType.EVENT.prefix directly followed by the event Uid.
                if (activity.binding.codePanel.getVisibility() == View.VISIBLE) {
                    activity.hideLoadingBar();
                    AppUtils.showQrCode(activity.binding.codeImage,
                            String.format("%s%s", CodeType.EVENT.prefix,
                                    activity.event.Uid));
                    activity.hideLoadingDelayed();
                    activity.binding.contentRoot.requestFocus();
                }
                break;
            case 5:
                // Reset comes before persist, so the saved copy is the reset state.
                activity.event.reset();
                activity.event.persist();
                // Type 9 is posted rather than run inline, so the toast, the relaunch and finish
                // wait until the current main-thread work has finished.
                AppUtils.getMainHandler().post(new EventActionRunnable(activity, 9));
                break;
            case 6:
                // The pending-save flag is cleared before finish, so nothing that reads it while
                // the screen closes sees an unsaved change.
                activity.pendingSave = false;
                activity.editing = false;
                activity.setEditable(false);
                activity.finish();
                break;
            case 7:
                activity.pendingSave = false;
                activity.finish();
                break;
            case 8:
                AppUtils.getMainHandler().post(new EventSyncTask(activity.event, 1));
                break;
            default:
                ToastManager.getInstance(activity).showMessage(activity.getString(R.string.event_cloned));
                activity.hideLoadingDelayed();
                // The new screen gets a bundle from createModifyBundle with the id from
                // getOrCreateUid and false. Calling finish right after leaves only the new screen
                // on the back stack.
                FrameworkApplication.startActivityWithBundle(EventActivity.createModifyBundle(
                        activity.event.getOrCreateUid(), false), EventActivity.class);
                activity.finish();
                break;
        }
    }
}
