// Stands in for ActivityResultRegistry.CallbackAndContract: the callback a result key delivers to.
package resultcallback;

public final class CallbackEntry {
    public final Callback callback;

    public CallbackEntry(Callback callback) {
        this.callback = callback;
    }

    /** ActivityResultCallback */
    public interface Callback {
        void onResult(Object result);
    }
}
