/*
 * Plays a list of media items in an ExoPlayerRecyclerView. onCreate inflates the layout through
 * the binding mapper and fills mediaList with a sample item. It gives the list to both the player
 * list and a MediaAdapter backed by a Glide request manager, then queues a scroll runnable.
 * onPause stops the list's player, and onStop and onDestroy release it and clear it together with
 * the active holder. Because the player is nulled after release, a later stop or destroy finds
 * null and skips the release.
 */
package com.galvator.tipcalculator.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.galvator.libs.AppUtils;
import com.google.common.collect.s1_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.exoplayer.ExoPlayerRecyclerView;

import player.PlaybackController;

import base.BaseActivity;

import java.util.ArrayList;

import image.ImageLoadListener;

import playback.PlaybackPosition;

import ui.binding.GalleryBinding;

import media.MediaAdapter;
import media.MediaItem;

import bindings.BindingRegistry;
import bindings.LibraryFlags;

import carousel.DispatchRunnable;

public class GalleryActivity extends BaseActivity {
  public GalleryBinding binding;
  public final ArrayList mediaList = new ArrayList<>();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameworkApplication.trackActivity(this);
    LayoutInflater inflater = LayoutInflater.from(this);
    // Reads static state of the binding classes before inflating.
    int sdkVersion = GalleryBinding.sdkVersion;
    DataBinderMapperImpl mapper = BindingRegistry.mapper;
    boolean enabled = LibraryFlags.enabled;
    View view = inflater.inflate(R.layout.activity_gallery, null, false);
    // The mapper supplies the binding object for the inflated view; the cast expects the layout to
    // map to GalleryBinding.
    binding = (GalleryBinding) BindingRegistry.mapper.getDataBinder(view);
    setContentView(binding.root);
    binding.playerList.setItemAnimator(new DefaultItemAnimator());

    // One MediaItem instance is added three times, so all three entries are the same object and a
    // change to one shows in all.
    MediaItem item = new MediaItem();
    item.mediaType = 1;
    item.userName = "@sample.user";
    item.caption = "Do you think the concept of marriage will no longer exist in the future?";
    item.userUrl = "https://media.example/users/00000000-0000-0000-0000-000000000000";
    item.mediaUrl = "https://storage.googleapis.com/exoplayer-test-media-0/play.mp3";
    mediaList.add(item);
    mediaList.add(item);
    mediaList.add(item);
    binding.playerList.setMediaObjects(mediaList);
    ImageLoadListener listener = new ImageLoadListener();
    // Glide returns a request manager tied to this activity's lifecycle.
    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.getRetriever(this).get(this);
    synchronized (requestManager) {
      // The listener is added before the adapter is created, so every load the adapter starts
      // reports to it.
      requestManager.addDefaultRequestListener(listener);
    }
    binding.playerList.setAdapter(new MediaAdapter(
        mediaList,
        requestManager));
    // shouldScroll is initialised to true before onCreate runs, so the runnable is queued unless
    // the field is changed first. Posted on the list, so it runs after the list's first layout
    // (a main-handler post runs before it, when no item is visible yet).
    if (shouldScroll) {
      binding.playerList.post(new DispatchRunnable(14,this));
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    ExoPlayerRecyclerView playerList = binding.playerList;
    PlaybackController player = playerList.player;
    // The null check covers the case where onStop has already released and cleared the player.
    if (player != null) {
      player.release();
      playerList.player = null;
    }
    // Cleared even when no player exists, so the list holds no reference to a view holder after
    // destroy.
    playerList.activeHolder = null;

  }

  @Override
  public final void onPause() {
    super.onPause();
    PlaybackController player = binding.playerList.player;
    if (player != null) {
      // Stops playback and resets the player's position state.
      player.verifyApplicationThread();
      player.audioFocusManager.updateAudioFocus(1, player.getPlayWhenReady());
      player.stopInternal(null);
      Object emptyPosition = PlaybackPosition.EMPTY;
      s1_2 emptyList = s1_2.N;
      // Read after stopInternal, so the new record stores whatever position playbackInfo holds
      // once stopping has run.
      long positionUs = player.playbackInfo.positionUs;
      player.playbackPosition = new PlaybackPosition(positionUs, emptyList);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    FrameworkApplication.trackActivity(this);
  }

  @Override
  public final void onStop() {
    super.onStop();
    ExoPlayerRecyclerView playerList = binding.playerList;
    PlaybackController player = playerList.player;
    // Releasing here means that after onStop the list has no player until something else sets one.
    if (player != null) {
      player.release();
      playerList.player = null;
    }
    playerList.activeHolder = null;
  }

  /**
   * Read only in onCreate, so a change made after onCreate has no effect.
   */
  public boolean shouldScroll= true;
}
