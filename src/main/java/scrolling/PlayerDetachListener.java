/*
 * Watches the video list's rows and, when the row holding the player scrolls off screen, takes the
 * player view out of it. It then resets the list's playing state so the row falls back to its
 * thumbnail.
 */
package scrolling;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvator.tipcalculator.exoplayer.ExoPlayerRecyclerView;

/**
 * The video list's child listener (kind 1): when the playing row leaves the screen, the player
 * view is taken out of it and the row shows its thumbnail again.
 */
public final class PlayerDetachListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final ExoPlayerRecyclerView list;
    public final int kind;

    public PlayerDetachListener(ExoPlayerRecyclerView list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    /**
     * Attaching needs no work; the player is placed in a row elsewhere.
     */
    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // Only the row that was clicked to play matters; other rows leaving the window, or a list
        // with no clicked row, are ignored.
        if (list.clickTarget == null || list.clickTarget != view) {
            return;
        }
        // A view can have only one parent, so the player has to leave its old row before it can be
        // put into another one.
        ViewGroup parent = (ViewGroup) list.playerView.getParent();
        if (parent != null) {
            parent.removeView(list.playerView);
        }
        list.playerAttached = false;
        // -1 marks that no row is playing. The view is hidden with INVISIBLE, which keeps its
        // size, rather than GONE.
        list.playingPosition = -1;
        list.playerView.setVisibility(View.INVISIBLE);
        if (list.thumbnailView != null) {
            list.thumbnailView.setVisibility(View.VISIBLE);
        }
    }
}
