// Stands in for Material CarouselLayoutManager (p = keyline bounds, L0 = horizontal, M0 = right to left).
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

import carousel.CarouselKeylineBounds;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public CarouselKeylineBounds p = new CarouselKeylineBounds(0, this, 0);

    /** isHorizontal */
    public boolean L0() {
        return true;
    }

    /** isLayoutRtl */
    public boolean M0() {
        return false;
    }
}
