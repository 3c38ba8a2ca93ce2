/*
 * One object serving several callback interfaces for TipCalculatorActivity, each forwarding to the
 * activity. An error refreshes the layout, the end of an animation hides the welcome view, and a
 * Boolean result may trigger a save in the sync panel. Completion refreshes the content.
 * UserInfoCallback uses it as the end callback of the welcome fade-out.
 */
package app.velridor.callbacks;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.galvator.tipcalculator.TipCalculatorActivity;
import com.galvator.tipcalculator.velridor.component.SyncStatusPanel;

import listeners.ActionCallback;
import listeners.ErrorCallback;

public final class TipActivityCallback implements ErrorCallback, YoYo.AnimatorCallback, ActionCallback, callbacks.ActionListener, callbacks.ErrorCallback {
    public final TipCalculatorActivity activity;

    public TipActivityCallback(TipCalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError() {
        activity.refreshLayout();
    }

    @Override
    public final void call(Animator animator) {
        activity.binding.welcome.getView().setVisibility(View.GONE);
    }

    @Override
    public final void onResult(Object object) {
        // The object must be a Boolean. True hides the sync panel and clicks its save button;
        // finishAction gets the result in both cases.
        Boolean result = (Boolean) object;
        if (result) {
            SyncStatusPanel syncPanel = activity.syncPanel;
            syncPanel.hide();
            syncPanel.binding.saveButton.performClick();
        }
        activity.finishAction(result);
    }

    /**
     * The editor's event was deleted: the lists are shown again.
     */
    @Override
    public final void onComplete() {
        activity.refreshContent();
    }
}
