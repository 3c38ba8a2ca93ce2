// Stands in for Material CarouselOrientationHelper (the orientation a carousel lays out in).
package bounds;

public abstract class LayoutBounds {
    public final int orientation;

    public LayoutBounds(int orientation, Object unused) {
        this.orientation = orientation;
    }
}
