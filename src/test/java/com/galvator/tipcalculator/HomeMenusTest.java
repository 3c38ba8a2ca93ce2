package com.galvator.tipcalculator;

import static testing.Wait.await;
import static com.galvator.tipcalculator.TipCalculatorActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.davidmiguel.dragtoclose.DragToClose;
import com.facebook.internal.c1_2;
import com.galvator.libs.network.MiniWebBrowser;
import com.galvator.tipcalculator.velridor.TipsCalculatorSettingsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.velridor.callbacks.ProfileMenuClickListener;

/**
 * The home screen's navigation drawer and profile menu.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenusTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TipCalculatorActivityTest.startServer();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void drawerOpensAndItsEntriesAct() throws Exception {
        TipCalculatorActivity activity = signIn("Ivy");
        DragToClose drawer = (DragToClose) activity.binding.navigationView.r;
        assertFalse(drawer.isShown());
        activity.binding.avatarImage.performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());

        nextStarted();
        ((View) activity.binding.navigationView.e).performClick();
        assertEquals(TipsCalculatorSettingsActivity.class.getName(), nextStarted().getComponent().getClassName());

        ((View) activity.binding.navigationView.j).performClick();
        assertTrue(activity.syncStatusPanel.isShowing());
        assertEquals(View.VISIBLE, ((View) activity.syncStatusPanel.views.cloudList).getVisibility());
    }

    @Test
    public void logoutKeepsTheAccountAndSignsInAnew() throws Exception {
        TipCalculatorActivity activity = signIn("Jo");
        String uid = c1_2.F();
        ((View) activity.binding.navigationView.p).performClick();
        assertEquals(uid, c1_2.preferences().getString("preuid", ""));
        await(() -> !c1_2.F().isEmpty() && !uid.equals(c1_2.F()) && "User".equals(activity.userInfo.Name));
        assertEquals(c1_2.F(), activity.tipEventEditor.CreatorId);
    }

    @Test
    public void profileMenuOpensPagesAndTheProfileButtonDoesNothing() throws Exception {
        TipCalculatorActivity activity = signIn("Kit");
        nextStarted();
        activity.binding.profileButton.performClick();
        assertNull(nextStarted());
        new ProfileMenuClickListener(3).onClick(activity.binding.profileButton);
        Intent page = nextStarted();
        assertEquals(MiniWebBrowser.class.getName(), page.getComponent().getClassName());
        assertTrue(page.toUri(0).contains("thank-you"));
    }
}
