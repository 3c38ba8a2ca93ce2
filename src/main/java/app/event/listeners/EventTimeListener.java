/*
 * Stores a time picked in a TimePickerDialog as HH:mm text on event.When, shows it and marks the
 * screen editable. Mode 0 sets the start Time and moves the end if it now falls before the start.
 * Any other mode sets TimeTo and only warns.
 */
package app.event.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.EventActivity;

import app.datetime.DateUtils;
import app.dialog.ToastManager;

public final class EventTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final int mode;
    public final EventActivity activity;

    public EventTimeListener(EventActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (this.mode) {
            case 0:
                // %02d pads each part to two digits, so 9 and 5 become "09:05".
                this.activity.event.When.Time = String.format("%02d:%02d", Integer.valueOf(hourOfDay), Integer.valueOf(minute));
                this.activity.binding.whenSection.timeFromView.setText(this.activity.event.When.getValidTime());
                this.activity.setEditable(true);
                // Push the end time one hour past the new start when it would end before it
                if (this.activity.event.When.getEndMillis() < this.activity.event.When.getStartMillis()) {
                    // The end hour is the start hour plus one, with the same minute. For example,
                    // a start of 18:30 gives an end of 19:30, and 23:30 gives 00:30 a day later.
                    this.activity.event.When.TimeTo = String.format("%02d:%02d", Integer.valueOf((hourOfDay + 1) % 24), Integer.valueOf(minute));
                    this.activity.binding.whenSection.timeToView.setText(this.activity.event.When.getValidTimeTo());
                    // Only a start hour of 23 wraps past midnight, so only then is the end day
                    // moved forward by 86400000 ms, which is one day.
                    if (hourOfDay == 23) {
                        this.activity.event.When.DateTo += 86400000L;
                        this.activity.binding.whenSection.dateToView.setText(DateUtils.formatRelativeDate(this.activity.event.When.DateTo));
                    }
                    return;
                }
                return;
            default:
                this.activity.event.When.TimeTo = String.format("%02d:%02d", Integer.valueOf(hourOfDay), Integer.valueOf(minute));
                this.activity.binding.whenSection.timeToView.setText(this.activity.event.When.getValidTimeTo());
                this.activity.setEditable(true);
                // An end time before the start is kept as picked; the only response is a toast
                // with end_date_error.
                if (this.activity.event.When.getEndMillis() < this.activity.event.When.getStartMillis()) {
                    ToastManager.getInstance(this.activity).showMessage(this.activity.getString(R.string.end_date_error));
                    return;
                }
                return;
        }
    }
}
