/*
 * Keeps one player and one StyledPlayerView for the whole list and moves playback to the item
 * chosen by playVisibleItem. The constructor builds the player over a wrapped cache source, wires
 * scroll, child-detach and playback listeners, and turns the volume on. playVisibleItem picks a
 * target position, pulls the player view out of its old parent, reads the target item's views from
 * the MediaViewHolder stored in its tag, and starts the item's URL from the beginning. The volume
 * state is shared by toggleVolume, setVolumeControl and updateVolumeIcon, and the fields that
 * playVisibleItem sets hold the views of the active item.
 */
package com.galvator.tipcalculator.exoplayer;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import scrolling.ScrollStateListener;

import com.bumptech.glide.RequestManager;
import com.galvator.tipcalculator.ui.SharedClickListener;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.galvator.tipcalculator.R;

import selection.CacheManager;
import selection.CacheSource;
import selection.CacheWrapper;

import playback.MediaItem;
import playback.MediaItemBuilder;
import playback.PlayerBuilder;
import playback.PlayerInstance;
import playback.SourceFactory;

import java.util.ArrayList;
import java.util.Objects;

import scrolling.PlayerDetachListener;

import media.PlaybackListener;
import media.VolumeState;
import media.MediaViewHolder;

/**
 * A {@link RecyclerView} that automatically plays the visible video item
 * when there is one. If there are more than one, the most visible one will
 * start playing it.
 */

public class ExoPlayerRecyclerView extends RecyclerView {

  public final String logTag = getClass().getSimpleName();

  public Context appContext;

  public View clickTarget;

  public PlayerInstance player;
  public StyledPlayerView playerView;
  public RequestManager glideManager;

  public ImageView thumbnailView;
  public ImageView volumeIconView;

  public ProgressBar progressBar;

  public VolumeState volumeState;

  public FrameLayout containerView;

  public MediaViewHolder activeHolder;

  public ArrayList<media.MediaItem> mediaObjects = new ArrayList<>();

  public int screenWidth = 0;
  public int screenHeight = 0;

  public boolean playerAttached;

  /**
   * -1 means no item is playing; playVisibleItem returns early when the target equals this value.
   */
  public int playingPosition = -1;

  public final SharedClickListener clickListener = new SharedClickListener(12, this);

  public ExoPlayerRecyclerView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    // The player view is built on the application context rather than on the context passed in.
    appContext = context.getApplicationContext();

    Point screenSize = app.util.MiscUtils.getScreenSize();
    screenWidth = screenSize.x;
    screenHeight = screenSize.y;

    playerView = new StyledPlayerView(appContext, null);
    playerView.setResizeMode(4);

    CacheManager cacheManager = new CacheManager(context);
    CacheSource cacheSource;
    // The current source is read under the manager's lock, then wrapped in a CacheWrapper and set
    // back as a new CacheSource.
    synchronized (cacheManager.lock) {
      cacheSource = cacheManager.source;
    }
    CacheWrapper cacheWrapper = new CacheWrapper(cacheSource);
    cacheManager.setSource(new CacheSource(cacheWrapper));
    PlayerBuilder playerBuilder = new PlayerBuilder(context);
    // checkState guards that the builder was not built yet, both before its source factory is set
    // and before it is marked built.
    app.util.MiscUtils.checkState(!playerBuilder.buildCalled);
    playerBuilder.sourceFactory = new SourceFactory(0, cacheManager);
    app.util.MiscUtils.checkState(!playerBuilder.buildCalled);
    playerBuilder.buildCalled = true;
    player = new PlayerInstance(playerBuilder);
    playerView.setUseController(true);
    playerView.setShowPreviousButton(false);
    playerView.setShowNextButton(false);
    playerView.setShowSubtitleButton(true);
    playerView.setPlayer(player);

    // The volume starts at 1; volumeIconView is still null here, so the icon step does nothing.
    setVolumeControl(VolumeState.ON);

    addOnScrollListener(new ScrollStateListener(1, this));
    addOnChildAttachStateChangeListener(new PlayerDetachListener(this, 1));
    PlaybackListener playbackListener = new PlaybackListener(0, this);
    player.listeners.add(playbackListener);
  }

  public void setMediaObjects(ArrayList<media.MediaItem> objects) {
    this.mediaObjects = objects;
  }

  /**
   * Flips ON to OFF and OFF to ON; any other state is left as it is.
   */
  public static void toggleVolume(ExoPlayerRecyclerView exoPlayerRecyclerView) {
    if (exoPlayerRecyclerView.player != null) {

      if (exoPlayerRecyclerView.volumeState == VolumeState.OFF) {
        exoPlayerRecyclerView.setVolumeControl(VolumeState.ON);

      } else if (exoPlayerRecyclerView.volumeState == VolumeState.ON) {
        exoPlayerRecyclerView.setVolumeControl(VolumeState.OFF);

      }
    }
  }

  public final void playVisibleItem(boolean isScrollingDown) {
    int targetPosition;

    if (isScrollingDown) {
      // The target is the last entry of mediaObjects, whether it is visible or not; an empty list
      // gives -1.
      targetPosition = mediaObjects.size() - 1; // last element
    } else {
      final LayoutManager layoutManager = getLayoutManager();
      Objects.requireNonNull(layoutManager);
      final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

      final int startPosition = linearLayoutManager.findFirstVisibleItemPosition();
      int endPosition = linearLayoutManager.findLastVisibleItemPosition();

      // if there are more than 2 list-items on the screen, consider only the first two
      if (endPosition - startPosition > 1) {
        endPosition = startPosition + 1;
      }

      // something is wrong. returns.
      if (startPosition < 0 || endPosition < 0) {
        return;
      }

      // if there is more than 1 list-item on the screen
      if (startPosition != endPosition) {
        final int startPositionVideoHeight = getItemTopOffset(startPosition);
        final int endPositionVideoHeight = getItemTopOffset(endPosition);

        // The larger offset from getItemTopOffset wins; for 300 against 500 the end position
        // plays, and a tie also goes to the end.
        targetPosition = (startPositionVideoHeight
                > endPositionVideoHeight) ? startPosition : endPosition;

      } else {
        targetPosition = startPosition;
      }
    }

    // If the item is already playing, do nothing
    if (targetPosition == playingPosition) {
      return;
    }
    // Set the position of the list-item that is to be played
    playingPosition = targetPosition;

    if (playerView == null) {
      return;
    }

    // Hide player-view while the new video is being extracted
    playerView.setVisibility(INVISIBLE);

    {
      final View v = playerView;
      final ViewGroup viewGroup = (ViewGroup) (v.getParent());
      if (viewGroup != null) {
        final int index = viewGroup.indexOfChild(v);
        if (index >= 0) {
          viewGroup.removeViewAt(index);
          // playerAttached and the click target's listener are cleared only when the view was
          // actually removed.
          playerAttached = false;

          clickTarget.setOnClickListener(null);
        }
      }
    }

    final LayoutManager layoutManager = getLayoutManager();
    Objects.requireNonNull(layoutManager);

    // getChildAt takes an index among the attached children, so the adapter position is shifted by
    // the first visible one: target 7 with first visible 5 gives child 2.
    final int currentPosition = targetPosition - ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    final View child = getChildAt(currentPosition);

    if (child == null) {
      return;
    }

    final MediaViewHolder holder = (MediaViewHolder) (child.getTag());
    if (holder == null) {
      // Reset so the same position is tried again on the next call.
      playingPosition = -1;
      return;
    }

    // Set references
    activeHolder = holder;
    thumbnailView = (ImageView) (holder.binding.tertiary);
    progressBar = (ProgressBar) (holder.binding.senary);
    volumeIconView = (ImageView) (holder.binding.paint);
    clickTarget = holder.clickTarget;
    glideManager = holder.glideManager;
    containerView = (FrameLayout) (holder.binding.quinary);

    // Set player-view on
    playerView.setPlayer(player);

    // Set click listener
    clickTarget.setOnClickListener(clickListener);

    // mediaObjects is indexed by adapter position; a null URL loads nothing.
    String mediaUrl = mediaObjects.get(targetPosition).mediaUrl;

    if (mediaUrl != null) {
      MediaItemBuilder mediaItemBuilder = new MediaItemBuilder();
      mediaItemBuilder.uri = Uri.parse(mediaUrl);
      MediaItem mediaItem = mediaItemBuilder.build();
      // The new item replaces the old one, is prepared, and starts as soon as it is ready, from
      // position 0 of the first item.
      player.setMediaItem(mediaItem);
      player.prepare();
      player.setPlayWhenReady(true);
      player.seekTo(0, 0L);
    }
  }

  /**
   * Any state is stored, but only ON and OFF change the player volume and refresh the icon.
   */
  private void setVolumeControl(VolumeState state) {
    volumeState = state;

    if (state == VolumeState.OFF) {
      player.setVolume(0f);
    } else if (state == VolumeState.ON) {
      player.setVolume(1f);
    } else {
      return;
    }

    updateVolumeIcon();
  }

  /**
   * Needs glideManager whenever volumeIconView is set; playVisibleItem assigns both from the same
   * holder.
   */
  public final void updateVolumeIcon() {
    if (volumeIconView != null) {
      volumeIconView.bringToFront();

      if (volumeState == VolumeState.OFF) {
        glideManager.load(R.drawable.ic_volume_off).into(volumeIconView);
      } else if (volumeState == VolumeState.ON) {
        glideManager.load(R.drawable.ic_volume_on).into(volumeIconView);
      }

      // Show the icon, then fade it out
      volumeIconView.animate().cancel();
      // Because any running fade is cancelled first, each change shows the icon at full alpha,
      // then fades it to 0 over 600 ms after a 1000 ms delay.
      volumeIconView.setAlpha(1f);
      volumeIconView
              .animate()
              .alpha(0f)
              .setDuration(600L)
              .setStartDelay(1000L);
    }
  }

  /**
   * Scores how much of an item is on screen from the window y of its top edge; a child that is not
   * attached scores 0.
   */
  public final int getItemTopOffset(int itemPosition) {
    final LayoutManager layoutManager = getLayoutManager();
    Objects.requireNonNull(layoutManager);

    final View video = getChildAt(itemPosition - ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition());
    if (video == null) {return 0;}
    final int location[] = new int[2];
    video.getLocationInWindow(location);

    final int videoTop = location[1];
    // Example: with screenWidth 1080, a top at -200 gives 880; with screenHeight 1920, a top at
    // 1500 gives 420.
    if (videoTop < 0) {
      return screenWidth + videoTop;

    } else { // the item is at the bottom of the screen
      return screenHeight - videoTop;
    }
  }

}
