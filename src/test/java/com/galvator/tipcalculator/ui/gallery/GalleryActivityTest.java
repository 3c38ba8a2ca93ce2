package com.galvator.tipcalculator.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.exoplayer.ExoPlayerRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The media list: its rows show the sample posts, and once a scroll settles the most visible row
 * plays its media in its own container.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Test
    public void settledScrollPlaysTheMostVisibleRow() {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ExoPlayerRecyclerView list = activity.findViewById(R.id.playerList);
        assertEquals(3, list.getAdapter().a());

        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 280, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 280, 0));
        ShadowLooper.idleMainLooper();

        assertEquals(0, list.playingPosition);
        assertEquals("@sample.user", ((TextView) list.activeHolder.J.findViewById(R.id.author)).getText().toString());
        assertEquals(list.mediaObjects.get(0).mediaUrl, list.player.mediaItem.uri.toString());
        assertTrue(list.player.getPlayWhenReady());
        assertEquals(list.activeHolder.J.findViewById(R.id.mediaContainer), list.playerView.getParent());
    }
}
