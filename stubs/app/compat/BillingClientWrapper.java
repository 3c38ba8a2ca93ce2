// Stands in for the Facebook SDK's InAppPurchaseBillingClientWrapper: there is no billing client here, so no wrapper is made and queries find no purchases.
package app.compat;

import com.facebook.u_2;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import tasks.ResponseWrapper;

public final class BillingClientWrapper {
    public static final u_2 companion = new u_2();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final ConcurrentHashMap detailsMap = new ConcurrentHashMap();

    public static BillingClientWrapper getInstance() {
        // Always null here, whereas the Facebook SDK returns a wrapper when its billing library is
        // present.
        return null;
    }

    /** No purchase history: the callback runs at once. */
    public void queryPurchaseHistory(ResponseWrapper callback) {
        callback.run();
    }

    /** No purchases: the callback runs at once. */
    public void queryPurchases(Runnable callback) {
        callback.run();
    }
}
