// Stand-in for androidx ViewBindings.findChildViewById (merged under a Glide name; arguments swapped).
package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

public final class f_2 {
    /** The first view with this id below root's children, or null; root itself is not matched. */
    public static View g(int id, View root) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
