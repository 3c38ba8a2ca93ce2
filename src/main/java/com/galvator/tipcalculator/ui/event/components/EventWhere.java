/*
 * Holds a venue's name, contact, phone, booking flags, note and location, and builds a one-line
 * address from them.
 */
package com.galvator.tipcalculator.ui.event.components;

import com.galvator.tipcalculator.ui.event.objects.WhoItem;
import com.galvator.tipcalculator.ui.profile.LocationAddress;

public class EventWhere{
public int Id;
public String ShopName;
public WhoItem Contact;

public String PhoneNo;

public boolean Called;
public boolean Booked;
public String Note;

public LocationAddress Location;

public EventWhere(){
    Id = 0;
    ShopName = "";
    PhoneNo = "0123456789";
    Called = false;
    Booked = false;
    Note = "";
    Location = new LocationAddress();
    Contact = new WhoItem();
}
public final String getDisplayAddress(){
    // The separator is added only when ShopName is non-empty. Example: "Cafe" gives "Cafe, "
    // followed by the location text.
    return ShopName + (ShopName.isEmpty() ? "": ", ") + Location.toString();
}


}
