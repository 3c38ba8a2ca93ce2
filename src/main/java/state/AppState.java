/*
 * A process-wide singleton holding the live view model of the profile screen opened last.
 */
package state;

import viewmodel.LiveViewModel;

/**
 * State shared across screens: the live view model of the profile screen last opened.
 */
public final class AppState {
    private static AppState instance;
    public LiveViewModel liveViewModel;

    /**
     * Synchronized lazy creation, so threads calling at the same time get the same instance.
     */
    public static synchronized AppState getInstance() {
        if (instance == null) instance = new AppState();
        return instance;
    }
}
