package app.velridor.callbacks;

import com.galvator.tipcalculator.TipCalculatorActivity;

/**
 * Forwards navigation open and close events to the activity without further handling.
 */
public final class NavigationCallbacks extends creator.EventCreatorView {
    public final TipCalculatorActivity activity;

    public NavigationCallbacks(TipCalculatorActivity tipCalculatorActivity) {
        super(0);
        this.activity = tipCalculatorActivity;
    }

    @Override
    public final void onOpened() {
        this.activity.onNavigationOpened();
    }

    @Override
    public final void onClosed() {
        this.activity.onNavigationClosed();
    }
}
