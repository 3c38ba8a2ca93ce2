// Stands in for Material MaterialCalendar under its shrunk name (its name keys the calendar style).
package com.google.android.material.datepicker;

public final class k_2 {
    private k_2() {
    }
}
