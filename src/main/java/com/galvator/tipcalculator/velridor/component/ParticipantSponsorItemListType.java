/*
 * Gson type token that captures the generic type ArrayList<TipSponsorItem> for deserializing
 * lists.
 */
package com.galvator.tipcalculator.velridor.component;

import com.google.gson.reflect.TypeToken;
import com.galvator.tipcalculator.velridor.object.TipSponsorItem;

import java.util.ArrayList;

class ParticipantSponsorItemListType extends TypeToken<ArrayList<TipSponsorItem>> {
}
