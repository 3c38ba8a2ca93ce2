// Stands in for Material's R.styleable.MaterialCalendar.
package com.google.android.material.datepicker;

import com.galvator.tipcalculator.R;

public final class Styleables {
    public static final int[] materialCalendar = R.styleable.MaterialCalendar;
}
