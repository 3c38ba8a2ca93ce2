/*
 * One method with no arguments, so a lambda or method reference fits.
 */
package listeners;

/**
 * A one-step callback; the gallery screen uses it to refresh its buttons.
 */
public interface ActionListener {
    void refreshState();
}
