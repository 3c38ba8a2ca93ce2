/*
 * Models one party event on top of the core fields of EventCoreInfo, with sections for time,
 * place, guests, food, bill and review. parse and loadFromJson first turn a string Where.Location
 * into an empty object, then build the event with the shared JSON converter. persist writes that
 * JSON to a file named by the uid and caches the home summary; loadFromFile reads the file back
 * through loadFromJson. toHomeEventObject flattens the sections for the home list and calendar,
 * and postIfPublic queues an EventSyncTask on the main handler.
 */
package com.galvator.tipcalculator.ui.event.components;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.event.objects.FoodItem;
import com.galvator.tipcalculator.ui.event.objects.WhoItem;
import com.galvator.tipcalculator.ui.home.HomeEventObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import network.RequestClient;

import events.live.CalendarEventObject;

import annotation.NotSerialized;

import app.datetime.DateUtils;

public class PartyEvent extends EventCoreInfo
{
    public EventWhen When;
    public EventWhere Where;
    public EventWhoUI Who;
    public EventFoodsUI Foods;
    public EventBill BillPayment;
    public EventReview Satisfaction;

    /**
     * Kept out of the saved JSON by its annotation; read and written only through isDirty and
     * setDirty.
     */
    @NotSerialized
    boolean isDirty = false;

    public static PartyEvent parse(String eventJson)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject = new JSONObject(eventJson);
            // A Location given as a plain string is replaced by an empty object
            if (jsonObject.getJSONObject("Where").get("Location") instanceof String)
            {
                JSONObject location = new JSONObject();
                jsonObject.getJSONObject("Where").put("Location", location);
            }
        }
        catch (JSONException e)
        {
            // jsonObject is set before the Where lookup, so a missing Where or Location keeps the
            // parsed event unchanged; only text that cannot be parsed falls back to the empty
            // object.
            e.printStackTrace();
        }
        eventJson = jsonObject.toString();

        PartyEvent event = (PartyEvent) RequestClient.getJsonConverter().fromJson(PartyEvent.class, eventJson);
        // Copies the section's times into the core date fields so the two agree right after
        // loading.
        event.DateLong = event.When.Date;
        event.DateLongTo = event.When.DateTo;
        return event;
    }

    public PartyEvent()
    {
        super();

        When = new EventWhen();
        Where = new EventWhere();
        Who = new EventWhoUI();
        Foods = new EventFoodsUI();
        BillPayment = new EventBill();
        Satisfaction = new EventReview();
    }

    @Override
    public final EventCoreInfo reset()
    {
        super.reset();
        // Saving right after the reset puts the cleared state into both the event file and the
        // home cache.
        persist();

        return this;
    }

    /**
     * This returns a copy, with sections of its own, after resetting and persisting the copy. This
     * event and its file are left as they are.
     */
    @Override
    public final Object clone()
    {
        PartyEvent copy = (PartyEvent) RequestClient.getJsonConverter().fromJson(PartyEvent.class, toJson());
        copy.reset();

        return copy;
    }

    @Override
    public final String formatDate()
    {
        // Refreshes DateLong from When first, so the label follows the section's start time rather
        // than a stale value.
        DateLong = When.getStartMillis();
        return super.formatDate();
    }

    @Override
    public final boolean hasIds()
    {
        // An event also needs a positive When.Date to count as having ids.
        return super.hasIds() && When.Date > 0;
    }

    public final void notifyAdapters()
    {
        Who.notifyAdapter();
        // The food adapter can be null when no list is bound to it yet, so it is notified only
        // when present.
        if (Foods.foodAdapter != null)
        {
            Foods.foodAdapter.notifyDataSetChanged();
        }
    }

    public final HomeEventObject toHomeEventObject()
    {
        HomeEventObject homeEventObj = new HomeEventObject();

        homeEventObj.copyFrom(this);

        homeEventObj.DateLong = When.getStartMillis();
        homeEventObj.DateLongTo = When.getEndMillis();
        homeEventObj.Date = When.getDateTimeLabel();
        homeEventObj.DateTo = When.getValidTimeTo() + " | " + DateUtils.formatRelativeDate(When.DateTo);

        homeEventObj.MinutesToAlarmInAdvance = When.Reminder;
        homeEventObj.ReminderEnabled = When.ReminderEnabled;

        homeEventObj.Total = BillPayment.Total;

        EventWhoUI whoModel = Who;
        StringBuilder sb = new StringBuilder();
        for (WhoItem j : whoModel.Items)
        {
            sb.append(j.Name).append(", ");
        }
        // Drops the final comma and at most one following whitespace character, so "Ann, Bob, "
        // becomes "Ann, Bob"; with no guests the label stays empty.
        sb = new StringBuilder(sb.toString().replaceFirst(",\\s?$", ""));
        homeEventObj.Who = sb.toString();
        homeEventObj.Where = Where.getDisplayAddress();

        homeEventObj.Marks = Satisfaction.Marks;

        // The summary gets a list of its own, so later changes to this event's Photos list do not
        // change it.
        homeEventObj.Photos = new ArrayList<>(Photos);

        return homeEventObj;
    }

    public final void resetFields()
    {
        Id = 0;
        Uid = "";
        Name = "";
        Favorite = false;
        Date = "";
        DateLong = 0;
        DateTo = "";
        DateLongTo = 0;
        TimeZone = "";
        Why = "";
        Host = "";
        HostId = "";
        HIdNo = 0;
        Creator = "";
        CreatorId = "";
        CIdNo = 0;
        Currency = AppStorage.getCurrency();
        ViewCount = 0;

        TextWho = "GUESTS";
        TextMenu = "FOOD 'N' DRINKS";


        // When, Where, bill and review are replaced with new objects, but Who and Foods are
        // cleared in place so any adapter bound to their lists still sees them.
        When = new EventWhen();
        Where = new EventWhere();
        Who.clearItems();
        Foods.clearItems();
        BillPayment = new EventBill();
        Satisfaction = new EventReview();

        notifyAdapters();
    }

    public final void loadFromJson(String eventJson)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject = new JSONObject(eventJson);
            // Same normalisation as parse: a string Location becomes an empty object before
            // conversion.
            if (jsonObject.getJSONObject("Where").get("Location") instanceof String)
            {
                JSONObject location = new JSONObject();
                jsonObject.getJSONObject("Where").put("Location", location);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        eventJson = jsonObject.toString();

        PartyEvent e = (PartyEvent) RequestClient.getJsonConverter().fromJson(PartyEvent.class, eventJson);

        // Core fields come from the parsed copy, then the sections.
        copyFrom(e);

        When = e.When;
        Where = e.Where;

        // Guests and foods are copied into the existing lists instead of taking e's objects, which
        // keeps bound adapters working; the other four sections are taken from e directly.
        Who.clearItems();

        EventWhoUI whoModel = Who;
        ArrayList<WhoItem> whoItems = e.Who.Items;
        whoModel.Items.clear();
        whoModel.Items.addAll(whoItems);

        Foods.clearItems();

        EventFoodsUI foodsModel = Foods;

        ArrayList<FoodItem> foodItems = e.Foods.Items;
        foodsModel.Items.clear();
        foodsModel.Items.addAll(foodItems);

        Satisfaction = e.Satisfaction;
        BillPayment = e.BillPayment;
    }

    public final boolean isDirty()
    {
        return isDirty;
    }

    public final CalendarEventObject toCalendarEvent()
    {
        HomeEventObject item = toHomeEventObject();
        CalendarEventObject calendarEventObj = new CalendarEventObject();
        // Starts from the flattened home summary, then sets the date, zone, reminder, total,
        // place, guests and marks explicitly.
        calendarEventObj.copyFrom(item);
        calendarEventObj.Date = item.Date;
        calendarEventObj.DateLong = item.DateLong;
        calendarEventObj.TimeZone = item.TimeZone;
        calendarEventObj.MinutesToAlarmInAdvance = item.MinutesToAlarmInAdvance;
        calendarEventObj.Total = item.Total;
        calendarEventObj.Where = item.Where;
        calendarEventObj.Who = item.Who;
        calendarEventObj.Marks = item.Marks;

        return calendarEventObj;
    }

    public final void postIfPublic()
    {
        // A group-shared event is sent too, with its guests as the shares.
        if (Public || GroupShare)
        {
            // Opcode 0 makes the task submit the event, and the task runs on the main thread's
            // handler rather than right away.
            AppUtils.getMainHandler().post(new EventSyncTask(this, 0));
        }
    }

    public final void persist()
    {
        // The uid that names this file is the one loadFromFile uses, so persisting and then
        // loading brings back the same sections.
        AppStorage.writeText(AppFiles.eventFile(getOrCreateUid()), toJson(), false);
        toHomeEventObject().saveToCache();
    }

    public final void loadFromFile()
    {
        String filePath = AppFiles.eventFile(getOrCreateUid());
        String eventJson = "";
        try
        {
            // Any read or parse failure, including a missing file, is printed and leaves the event
            // as it was.
            eventJson = AppStorage.readText(filePath, "utf8").toString();
            loadFromJson(eventJson);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void setDirty(boolean dirty)
    {
        isDirty = dirty;
    }

    public final String toJson()
    {
        return RequestClient.getJsonConverter().toJson(this);
    }
}
