// Stands in for Material StartCompoundLayout (K = prefix text view, M = start icon view).
package textfield;

import android.view.View;

public class x {
    public View K;
    public View M;
}
