/*
 * Both callbacks receive the affected TipInfoCore; saving and opening are reported through
 * separate methods.
 */
package events;

import com.galvator.tipcalculator.velridor.object.TipInfoCore;

/**
 * Told when a tip found by a scan is saved locally and when it is opened.
 */
public interface TipEventListener {
    void onEventSaved(TipInfoCore tip);

    void onEventOpened(TipInfoCore tip);
}
