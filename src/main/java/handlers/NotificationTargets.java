/*
 * Two mutable static class references with defaults; nothing here chooses between them.
 */
package handlers;

import com.galvator.libs.notification.receivers.HBroadcastReceiver;
import com.galvator.tipcalculator.TipCalculatorActivity;

/**
 * Where a tapped notification goes: the main activity from Android 12 on, the receiver before.
 */
public final class NotificationTargets {
    public static Class activityClass = TipCalculatorActivity.class;
    public static Class receiverClass = HBroadcastReceiver.class;
}
