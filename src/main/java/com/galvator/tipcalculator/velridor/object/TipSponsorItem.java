/*
 * Represents one sponsor contribution, given either as a percent or as a fixed amount with its own
 * unit, plus flags for how it is settled.
 */
package com.galvator.tipcalculator.velridor.object;

import java.util.Objects;

import annotations.NotSerialized;

public class TipSponsorItem {

    public int Id;
    public String Uid;
    public String Name;
    public boolean UsePercent;
    public double Percent;
    public double Amount;
    public String AmountUnit;

    public boolean Dealt;
    public boolean Advanced;
    public boolean PayLater;
    public boolean Received;

    public int TemporaryAvatarResId;

    @NotSerialized
    public boolean ShowDeleteConfirmation;

    public String Tag;

    public TipSponsorItem()
    {
        Id = 0;
        Uid = "";
        Name = "";
        // New sponsors default to percent mode at 10 percent. Dealt, Advanced, PayLater and
        // Received keep Java's default of false.
        UsePercent = true;
        Percent = 10;
        Amount = 0;
        AmountUnit = "$";

        ShowDeleteConfirmation = false;
        Tag = "";

        TemporaryAvatarResId = -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TipSponsorItem that = (TipSponsorItem) o;
        // Identity is Id, Uid and Name only, compared null-safely, so changing the amount or flags
        // keeps two items equal.
        return Id == that.Id && Objects.equals(Uid, that.Uid) && Objects.equals(Name, that.Name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Id, Uid, Name);
    }
}
