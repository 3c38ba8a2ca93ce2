/*
 * Carries the parsed states list, which starts empty rather than null.
 */
package com.galvator.tipcalculator.ui.location;

import java.util.ArrayList;

/**
 * The states of a country, as the server lists them under "data".
 */
public final class StatesData {
    public ArrayList<Object> data = new ArrayList<>();
}
