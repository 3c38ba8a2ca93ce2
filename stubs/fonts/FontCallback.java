// Stands in for ResourcesCompat.FontCallback.
package fonts;

public interface FontCallback {
    void onFontRetrievalFailed(int reason);
}
