/*
 * Watches a view's layout bounds and asks the carousel layout manager to lay out again when they
 * change. Both kind values behave the same.
 */
package carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final CarouselLayoutManager manager;

    public CarouselLayoutChangeListener(CarouselLayoutManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Every kind posts DispatchRunnable kind 0, which calls requestLayout on the manager.
        switch (this.kind) {
            case 0:
                manager.getClass();
                // Reposting only when an edge moved keeps a relayout that leaves the bounds
                // unchanged from triggering another one. Posting runs requestLayout on a later
                // message-loop turn, after the current layout pass.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new DispatchRunnable(0, manager));
                    return;
                }
                return;
            default:
                manager.getClass();
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new DispatchRunnable(0, manager));
                    return;
                }
                return;
        }
    }
}
