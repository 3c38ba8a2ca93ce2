package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.davidmiguel.dragtoclose.DragToClose;
import com.galvator.tipcalculator.R;

/**
 * The navigation drawer's views: r the drawer, e the header, o login, p logout, g new event,
 * f event info, j cloud list, k local list, h share, l settings, i the version label.
 */
public final class gy {
    public DragToClose r;
    public LinearLayout e;
    public TextView o, p, g, f, j, k, h, l, i;

    public static gy a(View view) {
        gy b = new gy();
        b.r = (DragToClose) view;
        b.e = view.findViewById(R.id.menuHeader);
        b.o = view.findViewById(R.id.menuLogin);
        b.p = view.findViewById(R.id.menuLogout);
        b.g = view.findViewById(R.id.menuNewEvent);
        b.f = view.findViewById(R.id.menuEventInfo);
        b.j = view.findViewById(R.id.menuCloud);
        b.k = view.findViewById(R.id.menuLocal);
        b.h = view.findViewById(R.id.menuShare);
        b.l = view.findViewById(R.id.menuSettings);
        b.i = view.findViewById(R.id.menuVersion);
        return b;
    }
}
