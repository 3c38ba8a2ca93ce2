// Stands in for Material SideSheetBehavior (i = drag helper, h = state, y = setStateInternal).
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior {
    /** viewDragHelper */
    public DragHelper i;
    /** state (2 = settling) */
    public int h = 5;

    /** setStateInternal */
    public void y(int state) {
        h = state;
    }
}
