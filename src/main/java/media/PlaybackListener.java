package media;

import android.view.View;

import com.galvator.tipcalculator.exoplayer.ExoPlayerRecyclerView;

import playback.PlayerInstance;

/**
 * The video list's player events (kind 0): the row's progress bar shows while buffering; once
 * ready the player view goes into the row's media container over the thumbnail.
 */
public final class PlaybackListener implements PlayerInstance.Listener {
    public final int kind;
    public final ExoPlayerRecyclerView list;

    public PlaybackListener(int kind, ExoPlayerRecyclerView list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == 2) {
            if (list.progressBar != null) {
                list.progressBar.setVisibility(View.VISIBLE);
            }
        } else if (state == 3) {
            if (list.progressBar != null) {
                list.progressBar.setVisibility(View.GONE);
            }
            if (!list.playerAttached && list.containerView != null) {
                list.containerView.addView(list.playerView);
                list.playerAttached = true;
                list.playerView.requestFocus();
                list.playerView.setVisibility(View.VISIBLE);
                list.playerView.setAlpha(1f);
                if (list.thumbnailView != null) {
                    list.thumbnailView.setVisibility(View.GONE);
                }
            }
        }
    }
}
