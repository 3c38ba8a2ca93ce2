// Stands in for Firebase components' OptionalProvider (a provider set later, with a waiting handler).
package util.lazy;

import util.provider.ValueProvider;

public class DeferredValue {
    public static final ValueProvider EMPTY = () -> null;
    public ValueProvider delegate = EMPTY;
    public com.facebook.e0_2 handler;
}
