// Stands in for the Facebook SDK's InAppPurchaseLoggerManager: purchases are not logged here.
package app.compat;

import java.util.concurrent.ConcurrentHashMap;

public final class PurchaseLogger {
    public static final PurchaseLogger INSTANCE = new PurchaseLogger();

    public static boolean shouldQueryHistory() {
        // Always false, so history is never queried, unlike the SDK.
        return false;
    }

    public static void logPurchases(ConcurrentHashMap purchases, ConcurrentHashMap details) {
    }
}
