package app.velridor.callbacks;

import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.TipCalculatorActivity;
import com.galvator.tipcalculator.ui.event.EventActivity;

/**
 * Forwards navigation open and close events to the activity without further handling; the menu's
 * new-event and event-info entries open the party event screen for a new event.
 */
public final class NavigationCallbacks extends creator.NavigationHooks {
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

    @Override
    public final void createNewEvent() {
        FrameworkApplication.startActivityWithBundle(EventActivity.createModifyBundle("", false), EventActivity.class);
    }

    @Override
    public final void openWithInfo() {
        createNewEvent();
    }
}
