/*
 * Plain holder for the sheet's root view; root stays null until someone sets it.
 */
package com.galvator.tipcalculator.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The bottom sheet's views: root is the sheet root.
 */
public final class BottomSheetViews {
    public ConstraintLayout root;
}
