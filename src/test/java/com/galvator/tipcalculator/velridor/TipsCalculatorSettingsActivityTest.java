/*
 * Runs the settings screen with the server pointed at a port nothing listens on, so every request
 * it makes fails. One test checks that the bottom navigation has one item per pager page, and that
 * tapping the first item selects page 0. The other resets the profile through its confirmation
 * popup and checks that the exit text reports the sync error rather than success.
 */
package com.galvator.tipcalculator.velridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.galvator.tipcalculator.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static testing.Wait.await;

@RunWith(RobolectricTestRunner.class)
public class TipsCalculatorSettingsActivityTest {

    /**
     * The app.server value in place before this class; it is restored afterwards so later test
     * classes see it.
     */
    static String server;

    /** No server answers here, so every request fails. */
    @BeforeClass
    public static void noServer() {
        // setProperty returns the previous value, or null if none was set.
        server = System.setProperty("app.server", "http://127.0.0.1:1/");
    }

    @AfterClass
    public static void restoreServer() {
        // A null previous value means the property did not exist, so it is cleared; setProperty
        // rejects a null value.
        if (server == null) System.clearProperty("app.server"); else System.setProperty("app.server", server);
    }

    @Test
    public void settingsShowsItsPageAndTheNavigationPicksIt() {
        TipsCalculatorSettingsActivity settings = Robolectric.buildActivity(TipsCalculatorSettingsActivity.class).setup().get();
        ViewPager2 pager = (ViewPager2) settings.binding.pager;
        assertNotNull(pager.getAdapter());
        BottomNavigationView navigation = (BottomNavigationView) settings.binding.navigation;
        // One navigation item per pager page.
        assertEquals(pager.getAdapter().getItemCount(), navigation.getMenu().size());
        ((ViewGroup) navigation).getChildAt(0).performClick();
        // Lets the click's selection reach the pager before its position is read.
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void failedResetDoesNotClaimTheCloudWasReset() throws Exception {
        TipsCalculatorSettingsActivity settings = Robolectric.buildActivity(TipsCalculatorSettingsActivity.class).setup().get();
        // Runs pending main-thread work left by setup before the reset button is pressed.
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.resetProfile).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // The red button confirms the reset.
        popup.findViewById(R.id.popup_buttons_red).performClick();
        // The exit text view may not exist until the reset attempt ends, so the wait checks for
        // the view before reading its text.
        await(() -> settings.findViewById(R.id.txtExitBody) != null
                && !((TextView) settings.findViewById(R.id.txtExitBody)).getText().toString().isEmpty());
        assertEquals(settings.getString(R.string.sync_error), ((TextView) settings.findViewById(R.id.txtExitBody)).getText().toString());
    }
}
