/*
 * Holds the permission screen's views as untyped objects, each set once through the constructor.
 */
package binding;

import android.view.View;

/**
 * Views of activity_permission_new.
 */
public final class ActivityPermissionNewBinding {
    public final Object root;
    public final Object explanation;
    public final Object goNext;
    public final Object permissionList;
    public final Object title;
    public final int kind;

    public ActivityPermissionNewBinding(Object root, Object explanation, Object goNext, Object permissionList, Object title, int kind) {
        this.root = root;
        this.explanation = explanation;
        this.goNext = goNext;
        this.permissionList = permissionList;
        this.title = title;
        this.kind = kind;
    }

    /**
     * Casts the stored root to View on every call, so a root that isn't a View fails here with a
     * ClassCastException.
     */
    public final View getRoot() {
        return (View) root;
    }
}
