// Stands in for Material CarouselLayoutManager (its keyline bounds; horizontal, left to right).
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

import carousel.CarouselKeylineBounds;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public CarouselKeylineBounds keylineBounds = new CarouselKeylineBounds(0, this, 0);

    /**
     * Always true, unlike Material, which follows the set orientation.
     */
    public boolean isHorizontal() {
        return true;
    }

    public boolean isLayoutRtl() {
        return false;
    }
}
