package com.google.android.gms.internal.ads;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The bottom sheet's views: n is the sheet root.
 */
public final class vx {
    public ConstraintLayout n;
}
