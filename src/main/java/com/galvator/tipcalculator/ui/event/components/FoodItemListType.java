/*
 * Captures the generic type ArrayList<FoodItem> for Gson through a TypeToken subclass.
 */
package com.galvator.tipcalculator.ui.event.components;

import com.google.gson.reflect.TypeToken;
import com.galvator.tipcalculator.ui.event.objects.FoodItem;

import java.util.ArrayList;

class FoodItemListType extends TypeToken<ArrayList<FoodItem>>
{
EventFoodsUI outer;
}
