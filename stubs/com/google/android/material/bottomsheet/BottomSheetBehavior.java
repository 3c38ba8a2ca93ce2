// Stands in for Material BottomSheetBehavior (startSettling: the sheet takes the state at once).
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    int state = STATE_COLLAPSED;

    public void startSettling(View child, int state, boolean isReleasingView) {
        this.state = state;
        child.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
    }
}
