/*
 * Stores an event's start and end as a day in milliseconds plus an "HH:mm" time, with reminder
 * settings. It turns them into a label and into absolute milliseconds. Any time text without a
 * colon is treated as 18:30.
 */
package com.galvator.tipcalculator.ui.event.components;

import app.datetime.DateUtils;
import parsing.NumberParser;

import java.util.Objects;

public class EventWhen{
public long Date;
public String Time;
public long DateTo;
public String TimeTo;
public int Reminder;
boolean ReminderEnabled;

    public EventWhen(){
        Date = 0;
        Time = "18:30";
        DateTo = 0;
        TimeTo = "18:30";
        Reminder = 15;
        ReminderEnabled = true;
    }
    public final String getDateTimeLabel(){
        return getValidTime() + " | " + DateUtils.formatRelativeDate(Date);
    }
public final long getStartMillis(){
    long start = DateUtils.startOfDayMillis(Date);
    // The offset is hours times 60 plus minutes, times 60,000 ms. Example: "19:45" gives
    // (19×60+45)×60000 = 71,100,000 ms added to the start of the day. A part that does not parse
    // falls back to 18 or 30.
    long time = (NumberParser.parseIntOrDefault(getValidTime().split(":")[0], 18)*60L +
                NumberParser.parseIntOrDefault(getValidTime().split(":")[1], 30)) * 60L * 1000L;
    return start + time;
}
    public final long getEndMillis(){
        // This mirrors getStartMillis, using DateTo and TimeTo for the end.
        long start = DateUtils.startOfDayMillis(DateTo);
        long time = (NumberParser.parseIntOrDefault(getValidTimeTo().split(":")[0],18)*60L +
                NumberParser.parseIntOrDefault(getValidTimeTo().split(":")[1],30)) * 60L * 1000L;
        return start + time;
    }
public final String getValidTime(){
    return Time.contains(":") ? Time: "18:30";
}
    public final String getValidTimeTo(){
        return TimeTo.contains(":") ? TimeTo: "18:30";
    }
    public final boolean isReminderEnabled(){
        return ReminderEnabled;
    }
public final void setReminderEnabled(boolean reminderEnabled){
        this.ReminderEnabled = reminderEnabled;
    }

@Override
public final boolean equals(Object obj){
        if(this == obj){
            return true;
        }
        if(!(obj instanceof EventWhen)){
            return false;
        }
        EventWhen when = (EventWhen)obj;
        // Equality and hashCode use only Date and Time. The end, the reminder and its flag are
        // ignored.
        return Objects.equals(Long.valueOf(Date), Long.valueOf(when.Date)) && Objects.equals(Time, when.Time);
}

@Override
public final int hashCode(){
        return Objects.hash(this.Date, this.Time);
    }
}
