/*
 * Holds one home-screen event on top of the fields inherited from EventCoreInfo, with defaults for
 * reminder lead time, total, place, person and marks. The constructor stamps the device's default
 * time zone id. formatDate rebuilds Date from DateLong. saveToCache serializes the whole object
 * with the shared Gson instance into a per-user "brief" folder, naming the file Uid plus ".myt".
 * Equality and hashing use Uid alone, so two objects with the same Uid match in sets and maps even
 * when their other fields differ.
 */
package com.galvator.tipcalculator.ui.home;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.tipcalculator.ui.event.components.EventCoreInfo;

import java.util.Objects;

import network.RequestClient;

import annotations.NotSerialized;

import app.datetime.DateUtils;

import files.FileUtils;

public class HomeEventObject extends EventCoreInfo {
    public int MinutesToAlarmInAdvance = 30;
    public double Total = 0.0;
    public String Where = "";
    public String Who = "";
    public int Marks = 4;
    public boolean ReminderEnabled = true;
    public boolean IsForAds = false;

    @NotSerialized
    public boolean ShowDeleteConfirmation = false;

    @NotSerialized
    boolean Highlighting = false;

    public HomeEventObject() {
        TimeZone = java.util.TimeZone.getDefault().getID();
    }

    @Override
    public final String formatDate() {
        // Assigns the formatted text back into Date as well as returning it, so a later hasIds
        // check sees a non-empty Date.
        return Date = DateUtils.formatDateTime(DateLong);
    }

    @Override
    public final boolean hasIds() {
        // Needs the inherited id check plus a positive DateLong and a non-empty Date; a DateLong
        // of 0 fails even when Date holds text.
        return super.hasIds() && DateLong > 0L && !Date.isEmpty();
    }

    public final void saveToCache() {
        // Without a Uid there is no file name to write to, so the method returns without touching
        // storage.
        if (Uid.isEmpty()) return;

        // The folder is ensured first so the write below does not target a missing directory.
        FileUtils.ensureDir(AppStorage.joinPath(AppFiles.userFolder(), "brief"));
        AppStorage.writeText(AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "brief"), Uid + ".myt"), toJson(), false);
    }

    public final String toJson() {
        return RequestClient.getGson().toJson(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HomeEventObject))
            return false;
        HomeEventObject other = (HomeEventObject) obj;
        return Uid.equals(other.Uid);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Uid);
    }
}
