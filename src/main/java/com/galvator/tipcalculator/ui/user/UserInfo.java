/*
 * Holds one user's profile as public mutable fields, built from JSON by RequestClient in fromJson.
 * Two objects count as equal when IdNo and Id match, whatever the other fields hold, and hashCode
 * uses the same pair. The URL getters return the stored link, or, when it is empty, one built by
 * UriFactory from Id.
 */
package com.galvator.tipcalculator.ui.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import network.RequestClient;

import links.UriFactory;

public class UserInfo {
    /**
     * Shared instance with every field at its default value.
     */
    public static UserInfo Empty = new UserInfo();

    public int IdNo = 0;
    public String Id = "";
    public String Name = "";
    public String Username = "";
    public String Avatar = "";
    public String HomeBanner = "";
    public String BriefInfo = "";
    public String PhoneNo = "";
    public String FbId = "";
    public String Email = "";
    public String Website = "";
    public String DoB = "";
    public String JoinDate = "";
    public String Country = "";
    public String Language = "en";
    public String More = "";
    public String Status = "";

    public boolean IFollowed = false;
    public int Followings = 0;
    public int Followers = 0;
    public int PostNo = 0;

    public int Unread = 0;

    /**
     * Delegates parsing to RequestClient's shared instance and casts the result.
     */
    public static UserInfo fromJson(String json) {
        return (UserInfo) RequestClient.getInstance().fromJson(UserInfo.class, json);
    }

    /**
     * Example: with Avatar empty the result is UriFactory.avatarUri(Id) as a string, and any
     * non-empty Avatar is returned unchanged; getHomeBannerUrl works the same way with bannerUri.
     */
    public final @NonNull String getAvatarUrl() {
        return Avatar.isEmpty() ? UriFactory.avatarUri(Id).toString() : Avatar;
    }

    public final @NonNull String getHomeBannerUrl() {
        return HomeBanner.isEmpty() ? UriFactory.bannerUri(Id).toString() : HomeBanner;
    }

    /**
     * Stricter than isIdValid: Id must have exactly 36 characters and IdNo must be positive, so a
     * 36-character Id with IdNo 0 is valid but not registered.
     */
    public final boolean isRegistered() {
        return Id.length() == 36 && IdNo > 0;
    }

    public final boolean isIdValid() {
        return Id.length() == 36;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof UserInfo)) return false;

        UserInfo that = (UserInfo) o;
        return IdNo == that.IdNo && Id.equals(that.Id);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(IdNo, Id);
    }

    @Override
    public final String toString() {
        return "UserInfo{" +
                "IdNo=" + IdNo +
                ", Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", Username='" + Username + '\'' +
                ", Avatar='" + Avatar + '\'' +
                ", HomeBanner='" + HomeBanner + '\'' +
                ", BriefInfo='" + BriefInfo + '\'' +
                ", PhoneNo='" + PhoneNo + '\'' +
                ", FbId='" + FbId + '\'' +
                ", Email='" + Email + '\'' +
                ", Website='" + Website + '\'' +
                ", DoB='" + DoB + '\'' +
                ", JoinDate='" + JoinDate + '\'' +
                ", Country='" + Country + '\'' +
                ", Language='" + Language + '\'' +
                ", More='" + More + '\'' +
                ", Status='" + Status + '\'' +
                ", IFollowed=" + IFollowed +
                ", Followings=" + Followings +
                ", Followers=" + Followers +
                ", PostNo=" + PostNo +
                ", Unread=" + Unread +
                '}';
    }
}
