/*
 * Describes the other participant in a chat; ChatActivity puts one with only UserIdNo set into its
 * launch Bundle as JSON and reads it back. Equality and hashing combine UserIdNo and UserId, so a
 * matching number with a different string id is not equal.
 */
package com.galvator.tipcalculator.ui.inbox;

import java.util.Objects;

public class ChatUserObject {
    public String Name = "";
    public String UserId = "";
    public int UserIdNo = 0;
    public String Message = "";
    public String DateTime = "";
    public int News = 0;
    public Object Tag;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChatUserObject)) return false;
        ChatUserObject that = (ChatUserObject) obj;
        return UserIdNo == that.UserIdNo && UserId.equals(that.UserId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(UserIdNo, UserId);
    }
}
