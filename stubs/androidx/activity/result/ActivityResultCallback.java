// Stands in for androidx ActivityResultCallback (l = onActivityResult).
package androidx.activity.result;

public interface ActivityResultCallback {
    void l(Object result);
}
