/*
 * Base class with a fixed kind and four no-op hooks that subclasses override.
 */
package creator;

/**
 * Base of the home screen's event hooks: the drawer's open and close, and the menu's new-event
 * and event-info entries. Each does nothing unless a subclass overrides it.
 */
public abstract class NavigationHooks {
    /**
     * Set once by the constructor and read by callers to tell instances apart.
     */
    public final int kind;

    public NavigationHooks(int kind) {
        this.kind = kind;
    }

    public void onOpened() {
    }

    public void onClosed() {
    }

    public void createNewEvent() {
    }

    public void openWithInfo() {
    }
}
