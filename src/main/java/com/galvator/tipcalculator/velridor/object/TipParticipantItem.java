/*
 * Represents one person on a bill, with invitation, attendance and payment status. createGuest
 * builds a placeholder participant with a random id and a random guest number.
 */
package com.galvator.tipcalculator.velridor.object;

import com.google.common.collect.b2_2;

import java.util.Objects;

import random.CommonUtils;

import annotations.NotSerialized;

public class TipParticipantItem {

    public int Id;
    public String Uid;
    public String Name;
    public boolean Invited;
    public boolean Accepted;
    public boolean Attended;
    public boolean Paid;
    public boolean Free;

    public double PaidAmount;
    public boolean PaidFixed;

    @NotSerialized
    public boolean ShowDeleteConfirmation;

    public String Tag;

    public int TemporaryAvatarResId;

    public TipParticipantItem()
    {
        Id = 0;
        Uid = "";
        Name = "";
        Invited = false;
        Accepted = false;
        Attended = false;
        Paid = false;
        Free = false;
        PaidAmount = 0;
        PaidFixed = false;

        ShowDeleteConfirmation = false;
        Tag = "";

        TemporaryAvatarResId = -1;
    }

    public static TipParticipantItem createGuest()
    {
        TipParticipantItem p = new TipParticipantItem();

        // The Id is drawn at random between 1 and Integer.MAX_VALUE.
        p.Id = CommonUtils.randomInt(1, Integer.MAX_VALUE);

        p.Uid = b2_2.newId();
        // %2d pads the number to at least two characters, so 7 gives "Guest  7" and 150 gives
        // "Guest 150".
        p.Name = String.format("Guest %2d", CommonUtils.randomInt(1, 1000));
        return p;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TipParticipantItem that = (TipParticipantItem) o;
        // Compares the id, name and status flags, including ShowDeleteConfirmation, but not
        // PaidAmount, PaidFixed, Tag or TemporaryAvatarResId. Changing any compared field changes
        // equality and the hash, so an item must not be changed while it is a key in a hash-based
        // collection.
        return Id == that.Id && Invited == that.Invited && Accepted == that.Accepted && Attended == that.Attended && Paid == that.Paid && Free == that.Free && ShowDeleteConfirmation == that.ShowDeleteConfirmation && Uid.equals(that.Uid) && Name.equals(that.Name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Id, Uid, Name, Invited, Accepted, Attended, Paid, Free, ShowDeleteConfirmation);
    }
}
