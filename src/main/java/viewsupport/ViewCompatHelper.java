/*
 * Shared WeakHashMap keyed by view, so an entry goes away once its view is garbage-collected.
 */
package viewsupport;

import java.util.WeakHashMap;

/**
 * Per-view state kept for views without holding them.
 */
public final class ViewCompatHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatHelper() {
    }
}
