/*
 * Acts when a text field loses focus: kind 3 copies the text into the guest row's Name, and any
 * other kind fires the field's editor action so its listener commits the value.
 */
package textfield;

import android.view.View;
import android.widget.EditText;

import app.event.items.WhoItemHolder;

/**
 * Keeps a text field's value when focus moves. Kind 3: a guest row's name; kind 2: a tip input
 * commits its value through its editor action.
 */
public final class EditFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public EditFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus needs no work; only leaving the field saves.
        if (hasFocus) {
            return;
        }
        // target must be a WhoItemHolder for kind 3, and the view must be an EditText for every
        // kind.
        if (kind == 3) {
            WhoItemHolder holder = (WhoItemHolder) target;
            holder.item.Name = ((EditText) view).getText().toString();
            // Every kind other than 3 falls through to the editor action below.
            return;
        }
        ((EditText) view).onEditorAction(6);
    }
}
