/*
 * Adapts ResultCallback to TipCalculatorActivity: the refresh signal and the retry signal both
 * rebuild the activity header through updateHeader, so the two are handled the same way.
 */
package app.velridor.callbacks;

import com.galvator.tipcalculator.TipCalculatorActivity;

import app.compat.ResultCallback;

public final class ActivityRefreshListener extends ResultCallback {
    public final TipCalculatorActivity activity;

    public ActivityRefreshListener(TipCalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.updateHeader();
    }

    @Override
    public final void onRetry() {
        activity.updateHeader();
    }
}
