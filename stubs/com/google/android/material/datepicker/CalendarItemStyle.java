// Stands in for Material's CalendarItemStyle: the style a calendar item is drawn with.
package com.google.android.material.datepicker;

import android.content.Context;

public final class CalendarItemStyle {
    public final int styleRes;

    CalendarItemStyle(int styleRes) {
        this.styleRes = styleRes;
    }

    /**
     * Keeps only the style id, unlike Material, which reads the style's attributes.
     */
    public static CalendarItemStyle create(Context context, int styleRes) {
        return new CalendarItemStyle(styleRes);
    }
}
