/*
 * Redraws the tip calculator activity's content when a load ends, calling refreshContent() on both
 * success and error, so the screen updates either way.
 */
package app.velridor.callbacks;

import com.galvator.tipcalculator.TipCalculatorActivity;

public final class ActivityRefreshCallback extends loaders.LoadCallback {
    public final TipCalculatorActivity activity;

    public ActivityRefreshCallback(TipCalculatorActivity tipCalculatorActivity) {
        super(10, 0);
        this.activity = tipCalculatorActivity;
    }

    @Override
    public final void onSuccess() {
        this.activity.refreshContent();
    }

    @Override
    public final void onError() {
        this.activity.refreshContent();
    }
}
