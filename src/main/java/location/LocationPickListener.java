/*
 * A single method taking the picked LocationAddress, so a lambda fits.
 */
package location;

import com.galvator.tipcalculator.ui.profile.LocationAddress;

/**
 * Receives the country picked in the location picker.
 */
public interface LocationPickListener {
    void onLocationPicked(LocationAddress address);
}
