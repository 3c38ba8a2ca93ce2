/*
 * Writes a day picked in a DatePickerDialog to the event's start or end date, shows it and marks
 * the screen editable. Mode 0 sets DateTo, and any other mode sets Date.
 */
package app.event.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.galvator.tipcalculator.ui.event.EventActivity;

import app.datetime.DateUtils;

import java.util.GregorianCalendar;

public final class EventDateListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final EventActivity activity;

    public EventDateListener(EventActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.mode) {
            case 0:
                // Building a GregorianCalendar from year, zero-based month and day gives midnight
                // in the default time zone, so any time of day held in DateTo is dropped.
                GregorianCalendar endDate = new GregorianCalendar(year, month, dayOfMonth);
                this.activity.event.When.DateTo = endDate.getTimeInMillis();
                // The end may not lie before the start: fall back to one hour after it
                if (this.activity.event.When.DateTo < this.activity.event.When.Date) {
                    this.activity.event.When.DateTo = this.activity.event.When.Date + 3600000;
                }
                this.activity.binding.whenSection.dateToView.setText(DateUtils.formatRelativeDate(this.activity.event.When.DateTo));
                this.activity.setEditable(true);
                return;
            default:
                GregorianCalendar startDate = new GregorianCalendar(year, month, dayOfMonth);
                this.activity.event.When.Date = startDate.getTimeInMillis();
                this.activity.binding.whenSection.dateFromView.setText(DateUtils.formatRelativeDate(startDate.getTimeInMillis()));
                // A new start later than the end pushes the end to one hour after the start. For a
                // start at midnight, that is 01:00 the same day. The end view is redrawn only in
                // that case.
                if (this.activity.event.When.DateTo < this.activity.event.When.Date) {
                    this.activity.event.When.DateTo = this.activity.event.When.Date + 3600000;
                    this.activity.binding.whenSection.dateToView.setText(DateUtils.formatRelativeDate(this.activity.event.When.DateTo));
                }
                this.activity.setEditable(true);
                return;
        }
    }
}
