/*
 * Parses a stored place from JSON through RequestClient's parser and turns it back into one line
 * of display text. fromJson never returns null, so callers can read the fields directly.
 */
package com.galvator.tipcalculator.ui.profile;

import network.RequestClient;

/**
 * A picked place: address line, city and country (code and English name). Stored as JSON in the
 * event, the profile and the location preferences.
 */
public class LocationAddress {
    public String Address = "";
    public String City = "";
    public String CoId = "";
    public String Co = "";

    /** The address from its stored JSON; an empty address when there is none or it does not parse. */
    public static LocationAddress fromJson(String json) {
        try {
            LocationAddress address = (LocationAddress) RequestClient.getJson().parse(LocationAddress.class, json);
            // A null parse result also becomes an empty address.
            return address != null ? address : new LocationAddress();
        } catch (Exception e) {
            // Any exception from parsing, not only malformed JSON, yields the empty address.
            return new LocationAddress();
        }
    }

    /** A profile's Country holds the address JSON that formatAddress wrote. */
    public static LocationAddress fromCountry(String country) {
        return fromJson(country);
    }

    /** Display text: the non-empty parts joined by ", ". */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        // CoId is never shown. Example: Address "", City "Paris", Co "France" gives "Paris,
        // France".
        for (String part : new String[]{Address, City, Co}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() > 0 ? ", " : "").append(part);
            }
        }
        return text.toString();
    }
}
