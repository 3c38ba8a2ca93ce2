/*
 * Saves an edit field's text into one of the event's note fields whenever that field gains or
 * loses focus, then marks the screen editable. Type 0 targets the bill notes, 1 the satisfaction
 * note, and any other value the place note.
 */
package app.event.listeners;

import android.view.View;
import android.widget.EditText;

import com.galvator.tipcalculator.ui.event.EventActivity;

public final class EventNoteFocusListener implements View.OnFocusChangeListener {
    public final EventActivity activity;
    public final int type;

    public EventNoteFocusListener(EventActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (type) {
            case 0:
                // The view must be an EditText or the cast throws. hasFocus is not checked, so the
                // text is saved when the field is entered as well as when it is left.
                activity.event.BillPayment.Notes = ((EditText) v).getText().toString();
                activity.setEditable(true);
                break;
            case 1:
                activity.event.Satisfaction.Note = ((EditText) v).getText().toString();
                activity.setEditable(true);
                break;
            default:
                activity.event.Where.Note = ((EditText) v).getText().toString();
                activity.setEditable(true);
                break;
        }
    }
}
