/*
 * Reacts to a list's scroll state depending on kind. Only kind 1 acts: when its feed comes to
 * rest, it shows the thumbnail and asks the feed to play the visible item.
 */
package scrolling;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvator.tipcalculator.exoplayer.ExoPlayerRecyclerView;

/**
 * Scroll listeners by kind. Kind 1: when the video feed stops scrolling it shows the thumbnail
 * and plays the visible item (the last one once the list cannot scroll further down). Kinds 3
 * (chat), 4 (bookmarks) and 5 (live list) page through their fling listeners and have no work
 * here.
 */
public class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ScrollStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 1:
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so this runs once the scroll and any fling
                // have stopped, not on every frame.
                if (newState == 0) {
                    ExoPlayerRecyclerView feed = (ExoPlayerRecyclerView) target;
                    if (feed.thumbnailView != null) {
                        feed.thumbnailView.setVisibility(View.VISIBLE);
                    }
                    // canScrollVertically(1) is false once the list is at its bottom, so true is
                    // passed there and the feed plays its last item.
                    feed.playVisibleItem(!recyclerView.canScrollVertically(1));
                }
                break;
            // Every other kind is a no-op here.
            default:
                break;
        }
    }
}
