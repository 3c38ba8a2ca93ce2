/*
 * Captures the generic type ArrayList<WhoItem> for Gson through a TypeToken subclass.
 */
package com.galvator.tipcalculator.ui.event.components;

import com.google.gson.reflect.TypeToken;
import com.galvator.tipcalculator.ui.event.objects.WhoItem;

import java.util.ArrayList;

class WhoItemListType extends TypeToken<ArrayList<WhoItem>>
{
EventWhoUI outer;

}
