/*
 * Describes an event's identity, ownership, dates, photos and display labels. The constructor and
 * reset fill creator and host from the stored user. Uid is created lazily by getOrCreateUid, and
 * reset empties it first so a fresh id is made. clone builds on reset to give a copy with a new
 * identity. The ownership checks compare CreatorId and HostId against the current user id read
 * from AppStorage at call time.
 */
package com.galvator.tipcalculator.ui.event.components;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.google.common.collect.b2_2;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;

import app.datetime.DateUtils;

import java.util.ArrayList;

public class EventCoreInfo implements Cloneable{
public int Id ;

public String Uid;

public String Name;

public boolean Favorite;

public int Likes;

public boolean Linked;

public boolean Public ;

public boolean GroupShare ;

public String Why;

public String Date;

public long DateLong;

public String DateTo;

public long DateLongTo;

public String TimeZone;
public String Creator;

public String CreatorId;

public int CIdNo;

public String Host;

public String HostId;

public int HIdNo;

public long ViewCount;

public ArrayList<GalleryItem> Photos;

public String Currency;
public String TextWho;
public String TextMenu;


public EventCoreInfo(){
    Id = 0;
    Favorite = false;
    Likes = 0;
    Uid = "";
    Name = "";
    Linked = false;
    Public = false;
    GroupShare = false;
    Why = "";
    // Currency is read from AppStorage only here. reset leaves Currency, Name, the dates, Why and
    // the two text labels unchanged.
    Currency = AppStorage.getCurrency();
    Date = "";
    DateLong = 0;
    DateTo = "";
    DateLongTo = 0;
    TimeZone = "";
    Creator = AppStorage.getUserName();
    CreatorId = AppStorage.getUserId();
    CIdNo = AppStorage.getIdNo();
    // The host starts as the creator, so a new event counts as hosted by the current user.
    Host = Creator;
    HostId = CreatorId;
    HIdNo = CIdNo;
    ViewCount = 0;
    Photos = new ArrayList<GalleryItem>();
    TextWho = "GUESTS";
    TextMenu = "FOOD 'N' DRINKS";
}
public EventCoreInfo reset(){
    this.Id = 0;
    this.Uid = "";
    // Uid was emptied on the line above, so getOrCreateUid generates a new id instead of keeping
    // the old one.
    this.Uid = getOrCreateUid();
    this.Favorite = false;
    this.Likes = 0;
    this.Linked = false;
    this.Public = false;
    this.GroupShare = false;
    this.Creator = AppStorage.getUserName();
    this.CreatorId = AppStorage.getUserId();
    this.CIdNo = AppStorage.getIdNo();
    this.Host = Creator;
    this.HostId = CreatorId;
    this.HIdNo = this.CIdNo;

    // This clears the list object in place. After copyFrom, two instances hold the same list, so
    // both see it emptied.
    this.Photos.clear();
    return this;
}
/**
 * Every field except Id is copied. Photos is assigned by reference, so both objects then share one
 * list.
 */
public final void copyFrom(EventCoreInfo info){
    this.Uid = info.Uid;
    this.Name = info.Name;
    this.Favorite = info.Favorite;
    this.Likes = info.Likes;
    this.Linked = info.Linked;
    this.Public = info.Public;
    this.GroupShare = info.GroupShare;
    this.Date = info.Date;
    this.DateLong = info.DateLong;
    this.DateTo = info.DateTo;
    this.DateLongTo = info.DateLongTo;
    this.TimeZone = info.TimeZone;
    this.Creator = info.Creator;
    this.CreatorId = info.CreatorId;
    this.CIdNo = info.CIdNo;
    this.Host = info.Host;
    this.HostId = info.HostId;
    this.HIdNo = info.HIdNo;
    this.ViewCount = info.ViewCount;
    this.Why = info.Why;
    this.Currency = info.Currency;
    this.Photos = info.Photos;
    this.TextWho = info.TextWho;
    this.TextMenu = info.TextMenu;
}
public final boolean isUidValid(){
    return (AppStorage.exists(AppFiles.eventFile(Uid)));
}
public final String getCreatorProfileUrl(){
    return (AppUtils.userPhotosUrl + CreatorId);
}
public String formatDate(){
    // Each call recomputes Date from DateLong, so getSummary also refreshes Date as a side effect.
    Date = DateUtils.formatRelativeDateTime(DateLong);
    return Date;
}
public final String getOrCreateUid(){
    if (Uid.isEmpty()){
        Uid = b2_2.newId();
    }
    return Uid;
}
public final String getSummary(){
    return String.format("%s | %s | %s", Name, formatDate(), Host);
}
public final String getHtmlPath(){
    return (AppUtils.inviteUrl + Uid + ".html").replaceAll("\\s\\n\\r\\t","");
}
public final boolean isCreatedByMe(){
    // This compares against AppStorage.getUserId(), the same source the constructor and reset() use for
    // CreatorId and HostId.
    return hasIds() && CreatorId.equals(AppStorage.getUserId());
}
public final boolean isHostedByMe(){
    return hasIds() && HostId.equals(AppStorage.getUserId());
}
public final boolean isExternallyHosted(){
    // Unlike isHostedByMe, this does not check hasIds. A linked event counts as external even when
    // the current user is the host.
    return (Linked || !HostId.equals(AppStorage.getUserId()));
}
public final boolean isPrivate(){
    return (!Public && !Linked);
}
public boolean hasIds(){
    // All three of Uid, HostId and CreatorId must be non-empty for this to be true.
    return !(Uid.isEmpty() || HostId.isEmpty() || CreatorId.isEmpty());
}

/**
 * A reset copy with its own Photos list; this object is left as it is.
 */
@Override
public Object clone(){
    try {
        // super.clone copies fields shallowly, so the copy would still point at this object's
        // Photos list at this point.
        EventCoreInfo copy = (EventCoreInfo) super.clone();
        // Giving the copy its own list before reset means the clear() inside reset empties only
        // the copy's photos. reset also gives the copy a fresh Uid.
        copy.Photos = new ArrayList<GalleryItem>(Photos);
        return copy.reset();
    } catch (CloneNotSupportedException e) {
        // The class implements Cloneable, so super.clone is not expected to throw here.
        throw new AssertionError(e);
    }
}
}
