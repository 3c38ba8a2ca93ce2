/*
 * Gives the pixel edges of the carousel's keyline area from the layout manager's size and padding.
 * The mode chooses which edges are inset by padding: mode 0 insets left and right, and any other
 * mode insets top and bottom.
 */
package carousel;

import androidx.recyclerview.widget.LayoutManagerBase;

import bounds.LayoutBounds;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselKeylineBounds extends LayoutBounds {
    public final int mode;
    public final CarouselLayoutManager manager;

    public CarouselKeylineBounds(int orientation, CarouselLayoutManager carouselLayoutManager, int mode) {
        super(orientation, null);
        this.mode = mode;
        this.manager = carouselLayoutManager;
    }

    public final int getMaxOffset() {
        LayoutManagerBase layoutManager = this.manager;
        // Mode 0 returns the full height; other modes subtract the bottom padding, e.g. height 800
        // with padding 16 gives 784.
        switch (this.mode) {
            case 0:
                return layoutManager.height;
            default:
                return layoutManager.height - layoutManager.getPaddingBottom();
        }
    }

    public final int getMinOffset() {
        switch (this.mode) {
            case 0:
                return this.manager.getPaddingLeft();
            default:
                return 0;
        }
    }

    public final int getEndOffset() {
        LayoutManagerBase layoutManager = this.manager;
        switch (this.mode) {
            case 0:
                return layoutManager.width - layoutManager.getPaddingRight();
            default:
                return layoutManager.width;
        }
    }

    /**
     * Mode 0 always takes the start offset, 0; other modes take the end offset (the full width)
     * under right-to-left layout and the min offset, 0, otherwise.
     */
    public final int getLeadingOffset() {
        switch (this.mode) {
            case 0:
                return getStartOffset();
            default:
                if (this.manager.isLayoutRtl()) {
                    return getEndOffset();
                }
                return getMinOffset();
        }
    }

    public final int getStartOffset() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.manager.getPaddingTop();
        }
    }
}
