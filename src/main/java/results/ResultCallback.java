/*
 * Does the same forwarding as PickResultListener: the launcher's raw result reaches onResult
 * without being checked or wrapped.
 */
package results;

/**
 * Receives an activity result (for the gallery, the picked document's Uri).
 */
public interface ResultCallback extends androidx.activity.result.ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
