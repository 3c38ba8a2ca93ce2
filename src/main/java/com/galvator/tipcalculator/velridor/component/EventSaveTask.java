/*
 * Saves the editor in two steps. Type 0 calls saveLocal on the thread that runs it, then posts a
 * type-1 copy of itself, keeping the saved flag, to the main handler. That step, or any other
 * type, hides the progress view and, only when saved is true, shows a toast of the event title
 * followed by the saved string.
 */
package com.galvator.tipcalculator.velridor.component;

import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import app.dialog.ToastManager;

public final class EventSaveTask implements Runnable {

    public final TipEventEditor owner;
    public final boolean saved;
    public final int type;

    public EventSaveTask(TipEventEditor owner, boolean saved, int type) {
        this.type = type;
        this.owner = owner;
        this.saved = saved;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                owner.saveLocal();
                AppUtils.getMainHandler().post(new EventSaveTask(owner, saved, 1));
                break;

            default:
                owner.binding.progressView.hide();

                if (saved) {
                    ToastManager.getInstance(FrameworkApplication.getCurrentActivity())
                            .showMessage(String.format("%s %s",
                                    owner.EventTitle, AppUtils.getString(R.string.savedd)));
                }
        }
    }
}
