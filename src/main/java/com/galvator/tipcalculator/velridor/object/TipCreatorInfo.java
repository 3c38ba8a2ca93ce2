/*
 * Pairs a creator's Id and Name; SOMEONE_ID is a shared static default id string.
 */
package com.galvator.tipcalculator.velridor.object;

public class TipCreatorInfo {

    public static String SOMEONE_ID = "this-is-a-default-unknownhost-userid";

    public String Id;
    public String Name;

    public TipCreatorInfo(String id, String name)
    {
        Id = id;
        Name = name;
    }
}
