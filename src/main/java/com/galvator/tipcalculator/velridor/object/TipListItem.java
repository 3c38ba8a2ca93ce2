/*
 * Represents one row of an event list, built from a full tip by fromJson and carrying that tip in
 * Detail. matchesQuery filters rows by text. createNoEventsItem and isNotFound mark the
 * placeholder row used when there are no events. Equality keys on TipId and CreatorId.
 */
package com.galvator.tipcalculator.velridor.object;

import com.galvator.libs.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.galvator.tipcalculator.R;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Objects;

import network.RequestClient;

import annotations.NotSerialized;

public class TipListItem {

    public int Id;
    public String TipId;
    public String CreatorId;
    public String CreatorName;
    public String Title;
    public String FinalBillTotal;
    public String DateOfBill;
    public TipInfoCore Detail;

    @NotSerialized
    public boolean ShowDeleteConfirmation;

    public String Tag;

    public TipListItem()
    {
        Id = 0;
        TipId = "";
        CreatorId = "";
        CreatorName= "";
        Title = "";
        FinalBillTotal = "";
        DateOfBill = "";
        Detail = new TipInfoCore();
        ShowDeleteConfirmation = false;
        Tag = "";
    }

    public boolean isNotFound()
    {
        // The placeholder is recognised only by its TipId matching the value createNoEventsItem
        // assigns.
        return TipId.equals("E404");
    }

    public static TipListItem createNoEventsItem()
    {
        TipListItem trouble = new TipListItem();
        trouble.Title = AppUtils.getString(R.string.no_events_found);
        trouble.TipId = "E404";
        return trouble;
    }

    /**
     * Parses full tip JSON, not list-item JSON. Id is set to -1, and the total becomes display
     * text using the tip's own round-up setting and CurrencyUnit. For example, FinalBillTotal 41.2
     * with round-up on shows the formatted 42 plus the unit.
     */
    public static TipListItem fromJson(String json) {
        TipListItem item = new TipListItem();
        TipInfoCore tipInfo = RequestClient.gson().fromJson(json, TipInfoCore.class);
        item.Detail = tipInfo;
        item.Id = -1;
        item.TipId = tipInfo.TipsId;
        item.CreatorId = tipInfo.CreatorId;
        item.CreatorName = tipInfo.CreatorName;
        item.Title = tipInfo.EventTitle;
        TipBillPayment x = tipInfo.billPayment;
        item.DateOfBill = x.TipDate;
        item.FinalBillTotal = tipInfo.formatAmountWithUnit(x.FinalBillTotal);
        return item;
    }

    public boolean matchesQuery(String query) {
        // The query is lowercased once and each field is lowercased before comparing, so matching
        // ignores case.
        query = query.toLowerCase();
        if (CreatorName.toLowerCase().contains(query)
                || DateOfBill.toLowerCase().contains(query)
                || Title.toLowerCase().contains(query)
                || Detail.billPayment.TipNote.toLowerCase().contains(query)
                || Detail.billPayment.TipDate.toLowerCase().contains(query))
        {
            return true;
        }
        // search the values of the whole serialized detail as a last resort, its field names left out
        Gson gson = RequestClient.gson();
        StringWriter sw = new StringWriter();
        try {
            gson.toJson(Detail, TipInfoCore.class, gson.newJsonWriter(sw));
        } catch (IOException ex) {
            throw new JsonIOException(ex);
        }
        // The regex removes each quoted word followed by a colon, so {"EventTitle":"Lunch"}
        // becomes {"Lunch"}. A query such as eventtitle then does not match every item just
        // because of the key names.
        String dvrString = sw.toString().replaceAll("\"\\w+\":", "");
        if (dvrString.toLowerCase().contains(query)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TipListItem that = (TipListItem) o;
        // Two rows are equal when TipId and CreatorId match, whatever their other fields. hashCode
        // uses the same two fields to stay consistent.
        return Objects.equals(TipId, that.TipId) && Objects.equals(CreatorId, that.CreatorId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(TipId, CreatorId);
    }
}
