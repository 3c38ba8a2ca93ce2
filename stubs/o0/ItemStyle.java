// Stands in for Material's CalendarItemStyle: the style a calendar item is drawn with.
package o0;

import android.content.Context;

public final class ItemStyle {
    public final int styleRes;

    ItemStyle(int styleRes) {
        this.styleRes = styleRes;
    }

    public static ItemStyle create(Context context, int styleRes) {
        return new ItemStyle(styleRes);
    }
}
