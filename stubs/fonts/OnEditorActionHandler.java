// Stands in for ResourcesCompat.FontCallback.
package fonts;

public interface OnEditorActionHandler {
    void onFontRetrievalFailed(int reason);
}
