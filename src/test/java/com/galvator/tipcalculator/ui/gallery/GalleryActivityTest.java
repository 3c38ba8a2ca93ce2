/*
 * Robolectric tests of the gallery. One opens the video list and checks that the player is set on
 * its first item from the start, and that clicks on the list's click target turn the volume off
 * and back on. The other checks that a local photo and its cloud copy count as one item in a hash
 * set.
 */
package com.galvator.tipcalculator.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galvator.tipcalculator.exoplayer.ExoPlayerRecyclerView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import media.MediaItem;
import media.VolumeState;
import playback.PlayerInstance;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /** The video list opens playing its first visible video from its start; a click on it mutes it and back. */
    @Test
    public void firstVisibleVideoPlaysAndClickTogglesVolume() {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // One idle runs the posted start of playback before the player state is read.
        ShadowLooper.idleMainLooper();
        ExoPlayerRecyclerView list = activity.binding.playerList;
        PlayerInstance player = (PlayerInstance) list.player;
        assertFalse(activity.shouldScroll);
        assertEquals(0, list.playingPosition);
        // The player's media Uri must be the first media item's URL, at index 0, with no scroll
        // needed.
        assertEquals(((MediaItem) activity.mediaList.get(0)).mediaUrl, String.valueOf(player.mediaItem.uri));
        assertEquals(0, player.mediaItemIndex);

        // The first click sets the volume state to OFF with player volume 0; the second brings the
        // volume back to 1.
        list.clickTarget.performClick();
        assertEquals(VolumeState.OFF, list.volumeState);
        assertEquals(0f, player.volume, 0f);
        list.clickTarget.performClick();
        assertEquals(1f, player.volume, 0f);
    }

    /** A photo and its cloud copy share a file name, so a hash set holds it once. */
    @Test
    public void photoAndItsCloudCopyAreOneInAHashSet() {
        GalleryItem local = new GalleryItem("/photos/p.jpg");
        GalleryItem cloud = GalleryItem.fromCloudPath("h1", "e7", "p.jpg");
        // Both items have the file name "p.jpg", so they are equal and hash alike, and the set
        // keeps one.
        assertEquals(1, new HashSet<>(Arrays.asList(local, cloud)).size());
    }
}
