// Stands in for Material StartCompoundLayout (the prefix text view and the start icon view).
package textfield;

import android.view.View;

public class StartCompoundLayout {
    public View prefixTextView;
    public View startIconView;
}
