/*
 * Sends one party event to the server as a Runnable. Opcode 0 builds a submit request and any
 * other opcode asks SyncApi to delete the event by its uid. For a submit, it builds a summary from
 * the event's home object: a guest line with accepted guests in bold and a time, date and
 * time-zone label. It sends that summary as base64 JSON, together with the full event JSON, the
 * start date in seconds, the trimmed address and, for group shares, a comma-joined set of non-zero
 * ids, through RequestClient.
 */
package com.galvator.tipcalculator.ui.event.components;

import android.os.Bundle;
import android.util.Base64;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;
import com.galvator.tipcalculator.ui.event.objects.WhoItem;
import com.galvator.tipcalculator.ui.home.HomeEventObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.TimeZone;

import network.RequestPriority;

import network.RequestClient;

import app.compat.ResultCallback;

import sync.SyncApi;

import app.datetime.DateUtils;

public final class EventSyncTask implements Runnable
{
    /**
     * Selects the action in run: 0 submits the event and every other value deletes it.
     */
    public final int opcode;

    public final PartyEvent event;
    /**
     * Passed as the result callback to SyncApi or RequestClient; the only constructor sets it to
     * null.
     */
    public final ResultCallback listener;

    public EventSyncTask(PartyEvent event, int opcode)
    {
        this.opcode = opcode;
        this.event = event;
        listener = null;
    }

    @Override
    public void run()
    {
        // The default branch is written first but still catches every opcode except 0.
        switch (opcode)
        {
            default:
                SyncApi.deleteEvent(event.getOrCreateUid(), listener);
                break;
            case 0:
                HomeEventObject evtInfo = event.toHomeEventObject();

                StringBuilder sb = new StringBuilder();

                // Each guest gets a trailing ", ", unlike the trimmed list in toHomeEventObject;
                // accepted Ann and pending Bob give "<b>Ann</b>, Bob, ".
                for (WhoItem j : event.Who.Items)
                {
                    if (j.Accepted)
                    {
                        sb.append("<b>").append(j.Name).append("</b>, ");
                    }
                    else
                    {
                        sb.append(j.Name).append(", ");
                    }
                }
                evtInfo.Who = sb.toString();
                // Replaces the Date label set by toHomeEventObject with the valid time, the
                // day-month-year of When.Date and the device's default time-zone id, joined by " |
                // ".
                String dateTime = event.When.getValidTime() + " | " + DateUtils.formatDayMonthYear(event.When.Date) + " | " + TimeZone.getDefault().getID();
                evtInfo.Date = dateTime;

                String eventUid = event.getOrCreateUid();
                // NO_WRAP keeps the encoded summary on one line, with no newline characters inside
                // the request parameter.
                String base64 = Base64.encodeToString(evtInfo.toJson().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                String phpInput = event.toJson();

                long eventDateMillis = event.When.Date;
                // When.Date holds milliseconds and the server gets whole seconds, so 90,500 ms
                // becomes 90.
                eventDateMillis = eventDateMillis / 1000L;
                String location = event.Where.getDisplayAddress();
                location = event.Where.getDisplayAddress().trim();
                if (location.isEmpty())
                {
                    location = "";
                }

                String shares = "";

                // shares stays an empty string unless the event is group-shared.
                if (event.GroupShare)
                {
                    ArrayList<Integer> ids = new ArrayList<>();
                    for (WhoItem who : event.Who.Items)
                    {
                        ids.add(who.Id);
                    }
                    ids.add(event.HIdNo);
                    ids.add(event.CIdNo);
                    ids.add(event.Where.Contact.Id);

                    // Zero ids, such as an unset contact or the placeholder host, are left out.
                    ids.removeAll(Collections.singleton(0));
                    // The set drops duplicates, such as a host who is also listed as a guest, but
                    // does not keep list order.
                    HashSet<Integer> idHashSet = new HashSet<>(ids);
                    // The list prints as "[3, 7]", and the regex strips brackets and spaces to
                    // give "3,7"; an empty set gives "".
                    shares = new ArrayList<>(idHashSet).toString().replaceAll("[\\[\\] ]", "");
                }

                Bundle params = BundleUtils.bundleOf("tag", "sync_submitEvent", "a", "s");
                params.putString("uid", eventUid);
                params.putString("c", base64);
                params.putString("php_input", phpInput);
                params.putString("eventDate", String.valueOf(eventDateMillis));
                params.putString("location", location);
                params.putString("shares", shares);
                params.putString("userid", AppStorage.getUserId());
                params.putString("idno", String.valueOf(AppStorage.getIdNo()));

                // The callback given here is the listener field, so the request's result goes
                // wherever that field points.
                RequestClient.sendRequest(AppUtils.eventUrl, params, RequestPriority.MEDIUM, listener);

                break;
        }
    }
}
