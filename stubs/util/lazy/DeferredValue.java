// Stands in for Firebase components' OptionalProvider (a provider set later, with a waiting handler).
package util.lazy;

import util.provider.ValueProvider;

/**
 * Fields only, lacking Firebase's get and set methods.
 */
public class DeferredValue {
    public static final ValueProvider EMPTY = () -> null;
    public ValueProvider delegate = EMPTY;
    public Handler handler;

    /** Deferred.DeferredHandler: told the provider once it is set. */
    public interface Handler {
        void handle(ValueProvider provider);
    }
}
