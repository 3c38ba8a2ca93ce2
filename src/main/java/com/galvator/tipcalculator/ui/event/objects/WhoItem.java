/*
 * Describes one guest of an event with id, uid, name and invite, accept, attend and pay flags,
 * plus a free Tag and a delete-confirmation flag for the screen.
 */
package com.galvator.tipcalculator.ui.event.objects;

import java.util.Objects;

import annotation.NotSerialized;

public class WhoItem
{
    public int Id;
    public String Uid;
    public String Name;
    public boolean Invited;
    public boolean Accepted;
    public boolean Attended;
    public boolean Paid;

    @NotSerialized
    public boolean ShowDeleteConfirmation;

    public String Tag;

    public WhoItem()
    {
        Uid = "";

        Name = "";
        Invited = false;
        Accepted = false;
        Attended = false;
        Paid = false;

        ShowDeleteConfirmation = false;

        Tag = "";
    }

    public final boolean isValid()
    {
        // Needs a positive id, a uid of exactly 36 characters and a non-empty name; the default
        // object fails because its Id is 0 and its Uid is empty.
        return Id > 0 && Uid.length() == 36 && !Name.isEmpty();
    }

    public WhoItem(int id, String uid, String name)
    {
        ShowDeleteConfirmation = false;

        Tag = "";

        Id = id;
        Uid = uid;
        Name = name;
        // Guests created this way count as both invited and accepted, so EventSyncTask shows them
        // in bold.
        Invited = true;
        Accepted = true;
        Attended = false;
        Paid = false;
    }

    @Override
    public final String toString()
    {
        return "WhoItem{" +
                "Uid='" + Uid + '\'' +
                ", Name='" + Name + '\'' +
                '}';
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof WhoItem)) return false;
        WhoItem item = (WhoItem) o;
        // Tag and ShowDeleteConfirmation are ignored. Uid may be null on either side, but a null
        // Name on this object throws NullPointerException.
        return Id == item.Id && Invited == item.Invited && Accepted == item.Accepted && Attended == item.Attended && Paid == item.Paid && Objects.equals(Uid, item.Uid) && Name.equals(item.Name);
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same seven fields that equals compares, so equal guests give equal hashes.
        return Objects.hash(Id, Uid, Name, Invited, Accepted, Attended, Paid);
    }
}
