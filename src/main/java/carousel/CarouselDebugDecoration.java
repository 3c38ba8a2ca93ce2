/*
 * Draws debug lines over a RecyclerView laid out by CarouselLayoutManager after its items are
 * drawn, one pass per entry in keylines. Each pass sets the stroke width and a blended color, then
 * draws a vertical or horizontal line from the manager's keylineBounds offsets, depending on its
 * orientation.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemDecoration;

import colors.ColorBlender;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.galvator.tipcalculator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends ItemDecoration {
    public final Paint paint = new Paint();
    /**
     * Starts as an empty unmodifiable list, so nothing is drawn until this public field is
     * replaced with a list of CarouselKeyline entries.
     */
    public List keylines = Collections.unmodifiableList(new ArrayList<>());

    public CarouselDebugDecoration() {
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        // Re-read on every draw, so the resource dimension replaces the 5-pixel width set in the
        // constructor.
        this.paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (CarouselKeyline carouselKeyline : (List<CarouselKeyline>) this.keylines) {
            // getClass() throws NullPointerException here if the list holds a null entry.
            carouselKeyline.getClass();
            ThreadLocal cache = ColorBlender.CACHE;
            // Blend of magenta and blue at ratio 0
            float inverse = 1.0f - 0.0f;
            // With a blue weight of 0, each channel takes magenta's value (alpha 255, red 255,
            // green 0, blue 255), so the paint stays magenta.
            float alpha = Color.alpha(Color.BLUE) * 0.0f + Color.alpha(Color.MAGENTA) * inverse;
            float red = Color.red(Color.BLUE) * 0.0f + Color.red(Color.MAGENTA) * inverse;
            float green = Color.green(Color.BLUE) * 0.0f + Color.green(Color.MAGENTA) * inverse;
            float blue = Color.blue(Color.BLUE) * 0.0f + Color.blue(Color.MAGENTA) * inverse;
            this.paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            boolean drawVertical = ((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal();
            float startY = 0.0f;
            carouselKeyline.getClass();
            CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            float endY;
            float startX;
            float endX;
            // Line ends come only from the manager's bounds, not from the keyline, so every entry
            // draws the same line; in this branch it runs along x = 0 from the start offset to the
            // max offset.
            if (drawVertical) {
                startY = carouselLayoutManager.keylineBounds.getStartOffset();
                endY = ((CarouselLayoutManager) recyclerView.getLayoutManager()).keylineBounds.getMaxOffset();
                startX = 0.0f;
                endX = 0.0f;
            } else {
                // Here startY keeps its initial 0, so the line runs along y = 0 from the min
                // offset to the end offset.
                startX = carouselLayoutManager.keylineBounds.getMinOffset();
                endX = ((CarouselLayoutManager) recyclerView.getLayoutManager()).keylineBounds.getEndOffset();
                endY = 0.0f;
            }
            canvas.drawLine(startX, startY, endX, endY, this.paint);
        }
    }
}
