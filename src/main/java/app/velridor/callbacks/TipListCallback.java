/*
 * Forwards list-request events to TipCalculatorActivity: a failure hides the progress view and
 * finishes the action with true, and a loaded tip is shown through showTip. Both methods do the
 * same thing for every kind, so kind does not change the behavior.
 */
package app.velridor.callbacks;

import com.galvator.tipcalculator.TipCalculatorActivity;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;

import requests.ListListener;

public final class TipListCallback extends ListListener {
    public final int kind;
    public final TipCalculatorActivity activity;

    public TipListCallback(TipCalculatorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFailed(int failure) {
        switch (kind) {
            case 0:
                // The failure code is not used; every failure is handled the same way.
                activity.hideProgress();
                activity.finishAction(true);
                break;

            default:
                activity.hideProgress();
                activity.finishAction(true);
                break;
        }
    }

    @Override
    public final void onTipLoaded(int requestId, TipInfoCore tip) {
        switch (kind) {
            case 0:
                activity.showTip(tip);
                break;

            default:
                activity.showTip(tip);
                break;
        }
    }
}
