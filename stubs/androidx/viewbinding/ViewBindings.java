// Stand-in for androidx ViewBindings.findChildViewById.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    /** The first view with this id below root's children, or null; root itself is not matched. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
