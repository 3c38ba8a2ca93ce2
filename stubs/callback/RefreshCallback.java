// Stand-in for a one-method callback that the gallery uses to refresh its buttons.
package callback;

public interface RefreshCallback {
    void refreshButtons();
}
