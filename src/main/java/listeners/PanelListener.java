/*
 * Both methods lack a default, so an implementer must supply each one.
 */
package listeners;

/**
 * Told when a panel is shown (onShown) and hidden (onHidden).
 */
public interface PanelListener {
    void onShown();

    void onHidden();
}
