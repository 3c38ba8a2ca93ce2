// Stands in for Material ClearTextEndIconDelegate (shows or hides the clear-text icon).
package textfield;

public class IconDelegate {
    public boolean iconShown;

    public void animateIcon(boolean show) {
        iconShown = show;
    }
}
