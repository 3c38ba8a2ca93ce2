/*
 * An options row that also carries its Visibility value and a smaller icon; one constructor sets
 * these and every inherited field.
 */
package publicity;

/**
 * One row of the event's visibility panel.
 */
public final class VisibilityOption extends PublicityItem {
    public final Visibility value;
    public final int smallIconRes;

    public VisibilityOption(Visibility value, boolean checked, int iconRes, int smallIconRes, String title, String detail) {
        this.value = value;
        this.checked = checked;
        this.iconRes = iconRes;
        this.smallIconRes = smallIconRes;
        this.title = title;
        this.detail = detail;
    }
}
