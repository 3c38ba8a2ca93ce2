// Stands in for Material's R.styleable.MaterialCalendar.
package ma;

import com.galvator.tipcalculator.R;

public final class Styleables {
    public static final int[] materialCalendar = R.styleable.MaterialCalendar;
}
