// Stands in for Material DropdownMenuEndIconDelegate (the dropdown arrow of an exposed menu).
package textfield;

import android.widget.AutoCompleteTextView;

public class DropdownDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;
    public boolean checked;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
