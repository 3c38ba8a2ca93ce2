/*
 * bind looks up each drawer view by id inside the given view and stores them in a new binding. The
 * given view must itself be a DragToClose, or the cast throws ClassCastException.
 */
package com.galvator.tipcalculator.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.davidmiguel.dragtoclose.DragToClose;
import com.galvator.tipcalculator.R;

/**
 * The navigation drawer's views: root the drawer, menuHeader the header, then login,
 * logout, new event, event info, cloud list, local list, share, settings and the version label.
 */
public final class TipNavigationMenuBinding {
    public DragToClose root;
    public LinearLayout menuHeader;
    /**
     * These fields are public and mutable; bind sets all of them.
     */
    public TextView menuLogin, menuLogout, menuNewEvent, menuEventInfo, menuCloud, menuLocal, menuShare, menuSettings, menuVersion;

    public static TipNavigationMenuBinding bind(View view) {
        TipNavigationMenuBinding b = new TipNavigationMenuBinding();
        b.root = (DragToClose) view;
        // findViewById returns null for an id missing from this layout, so the failure shows up
        // later as a NullPointerException at use rather than here. A view of the wrong class
        // throws ClassCastException at this assignment.
        b.menuHeader = view.findViewById(R.id.menuHeader);
        b.menuLogin = view.findViewById(R.id.menuLogin);
        b.menuLogout = view.findViewById(R.id.menuLogout);
        b.menuNewEvent = view.findViewById(R.id.menuNewEvent);
        b.menuEventInfo = view.findViewById(R.id.menuEventInfo);
        b.menuCloud = view.findViewById(R.id.menuCloud);
        b.menuLocal = view.findViewById(R.id.menuLocal);
        b.menuShare = view.findViewById(R.id.menuShare);
        b.menuSettings = view.findViewById(R.id.menuSettings);
        b.menuVersion = view.findViewById(R.id.menuVersion);
        return b;
    }
}
