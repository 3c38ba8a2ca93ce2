/*
 * Holds one chat message; fromJson builds one from JSON through the shared RequestClient Gson
 * accessor. Sender and recipient appear both as string user ids and as numeric id numbers, and the
 * two helpers compare them against the signed-in user from AppStorage. Equality and hashing use
 * Id, both numeric ids and DateTime, so Status, Message and the quote fields can change without
 * changing identity.
 */
package com.galvator.tipcalculator.ui.inbox;

import com.galvator.libs.AppStorage;

import java.util.Objects;

import network.RequestClient;

import annotations.NotSerialized;

public class ChatItemObject implements Cloneable {
    /**
     * Sent as "cid" in ChatActivity's delete request.
     */
    public long Id = 0L;
    public String FromUserId = "";
    public int FromIdNo = 0;
    public String ToUserId = "";
    public int ToIdNo = 0;
    public String FromName = "";
    public String ToName = "";
    public String Message = "";
    public String EventId = "";
    public String DateTime = "";
    /**
     * ChatActivity.markSeen compares this with "seen" and "deleted" and rewrites it to "seen".
     */
    public String Status = "";

    public String QuoteTitle = "";
    public String QuoteDetails = "";
    public String QuoteThumbnail = "";


    @NotSerialized
    public boolean Cached = false;

    public final String getOtherUserId() {
        // Returns ToUserId when FromUserId equals AppStorage.getUserId(), and FromUserId otherwise.
        return FromUserId.equals(AppStorage.getUserId()) ? ToUserId : FromUserId;
    }

    public final boolean isFromMe() {
        // Compares the numeric FromIdNo with AppStorage.getIdNo(), not the string user ids.
        return FromIdNo == AppStorage.getIdNo();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChatItemObject)) return false;
        ChatItemObject that = (ChatItemObject) obj;
        // Two messages with the same Id but differing DateTime text are unequal, and so are the
        // same Id and time between different id numbers.
        return Id == that.Id && FromIdNo == that.FromIdNo &&
                ToIdNo == that.ToIdNo && DateTime.equals(that.DateTime);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Id, FromIdNo, ToIdNo, DateTime);
    }

    @Override
    public final String toString() {
        return "ChatItemObject{" +
                "Id=" + Id +
                ", FromUserId='" + FromUserId + '\'' +
                ", FromIdNo=" + FromIdNo +
                ", ToUserId='" + ToUserId + '\'' +
                ", ToIdNo=" + ToIdNo +
                ", FromName='" + FromName + '\'' +
                ", ToName='" + ToName + '\'' +
                ", Message='" + Message + '\'' +
                ", EventId='" + EventId + '\'' +
                ", DateTime='" + DateTime + '\'' +
                ", Status='" + Status + '\'' +
                ", QuoteTitle='" + QuoteTitle + '\'' +
                ", QuoteDetails='" + QuoteDetails + '\'' +
                ", QuoteThumbnail='" + QuoteThumbnail + '\'' +
                ", Cached=" + Cached +
                '}';
    }

    public static ChatItemObject fromJson(String jsonString) {
        return (ChatItemObject) RequestClient.getGson().fromJson(ChatItemObject.class, jsonString);
    }
}
