/*
 * Adapts the AndroidX activity-result callback: the framework calls onActivityResult, and this
 * forwards the raw result unchanged to onResult.
 */
package results;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives an activity result (a picked Uri, or whether a photo was taken).
 */
public interface PickResultListener extends ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
