// Stands in for androidx ActivityResultCallback.
package androidx.activity.result;

public interface ActivityResultCallback {
    /**
     * Takes Object, where AndroidX's interface is generic in its result type.
     */
    void onActivityResult(Object result);
}
