/*
 * Robolectric test that walks the intro pager from its first page to its twelfth with the next
 * button, then one step back with the previous button. It checks the visible title, the progress
 * bar, which of the next and get-started buttons show, and that only the get-started click
 * finishes the activity. A stub server starts once for the class and its address goes into the
 * app.server system property, so each page's image request goes there. Every page is held until
 * its image has loaded before the next click.
 */
package com.galvator.tipcalculator.ui.appintro;

import static testing.Wait.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvator.tipcalculator.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppIntroActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before any activity is built, so the screens read this address; the port the stub
        // server returns is spliced into the base URL.
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    @Test
    public void pagesStepForwardAndBackToGetStarted() throws Exception {
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View root = intro.findViewById(R.id.viewPager);
        assertTrue(shows(root, intro.getString(R.string.intro0_title)));
        awaitImage(root, 0);
        // Eleven clicks move from page 0 to page 11, the last one; after click i the awaited page
        // is i + 1.
        for (int i = 0; i < 11; i++) {
            intro.findViewById(R.id.next).performClick();
            ShadowLooper.idleMainLooper();
            awaitImage(root, i + 1);
        }
        assertTrue(shows(root, intro.getString(R.string.intro11_title)));
        // Progress is the page index plus one: page 11 shows 12, and one step back below shows 11.
        assertEquals(12, ((ProgressBar) intro.findViewById(R.id.progress)).getProgress());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.get_started).getVisibility());
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.next).getVisibility());

        intro.findViewById(R.id.prev).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, intro.findViewById(R.id.get_started).getVisibility());
        assertEquals(11, ((ProgressBar) intro.findViewById(R.id.progress)).getProgress());

        // Back is pressed on page 10 and leaves the activity running; only the get-started click
        // that follows finishes it.
        intro.onBackPressed();
        assertFalse(intro.isFinishing());
        intro.findViewById(R.id.get_started).performClick();
        assertTrue(intro.isFinishing());
    }

    /** The page's image, asked of the server as the page shows. */
    private static void awaitImage(View pager, int page) throws InterruptedException {
        // The pager's first child is the RecyclerView that holds the pages; this expects the
        // page's holder to be bound already.
        View shown = ((RecyclerView) ((ViewGroup) pager).getChildAt(0)).findViewHolderForAdapterPosition(page).itemView;
        ImageView image = shown.findViewById(R.id.intro_image);
        // Polls until the image view holds a BitmapDrawable, the form the loaded image has here.
        await(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    private static boolean shows(View view, String text) {
        // Depth-first search for a TextView with exactly this text; isShown also needs every
        // ancestor to be visible, so text on hidden views doesn't count.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
