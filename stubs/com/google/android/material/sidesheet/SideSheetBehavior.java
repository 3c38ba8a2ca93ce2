// Stands in for Material SideSheetBehavior (drag helper, state, setStateInternal).
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior {
    public DragHelper viewDragHelper;
    /** 2 = settling */
    public int state = 5;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
