/*
 * Fixed set of the intro screen's view references, all typed Object so callers cast them to what
 * they need. kind is an extra int tag stored with them.
 */
package views;

/**
 * Views of activity_app_intro.
 */
public final class AppIntroBinding {
    public final Object root;
    public final Object controls;
    public final Object getStarted;
    public final Object next;
    public final Object prev;
    public final Object progress;
    public final Object viewPager;
    public final int kind;

    /**
     * Every argument is stored as given, with no lookup or null check; the caller finds the views.
     */
    public AppIntroBinding(Object root, Object controls, Object getStarted, Object next, Object prev, Object progress, Object viewPager, int kind) {
        this.root = root;
        this.controls = controls;
        this.getStarted = getStarted;
        this.next = next;
        this.prev = prev;
        this.progress = progress;
        this.viewPager = viewPager;
        this.kind = kind;
    }
}
