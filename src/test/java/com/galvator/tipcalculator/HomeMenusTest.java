/*
 * Tests the home screen's drawer and menus on a TipCalculatorActivity that signIn from
 * TipCalculatorActivityTest has signed in against the shared stub server. Each test clicks views
 * reached through the activity's binding. It then checks the next started intent, the sync status
 * panel, or AppStorage. nextStarted reads and also consumes one started intent, so calling it and
 * discarding the result drops an intent left over before a click is checked.
 */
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
import android.view.ViewGroup;

import com.davidmiguel.dragtoclose.DragToClose;
import com.galvator.libs.AppStorage;
import com.galvator.libs.network.MiniWebBrowser;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.velridor.TipsCalculatorSettingsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.velridor.callbacks.ProfileMenuClickListener;

/**
 * The home screen's navigation drawer and profile menu.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenusTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Delegates to the other test class, so both classes point at the server in the same way.
        TipCalculatorActivityTest.startServer();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void drawerOpensAndItsEntriesAct() throws Exception {
        TipCalculatorActivity activity = signIn("Ivy");
        DragToClose drawer = (DragToClose) activity.binding.navigationView.root;
        assertFalse(drawer.isShown());
        // The panel is shown first so that the test can see that opening the drawer hides it.
        activity.syncStatusPanel.show();
        activity.binding.avatarImage.performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertFalse(activity.syncStatusPanel.isShowing());

        // Drops one pending intent, so the next read belongs to the header click.
        nextStarted();
        ((View) activity.binding.navigationView.menuHeader).performClick();
        assertEquals(TipsCalculatorSettingsActivity.class.getName(), nextStarted().getComponent().getClassName());

        ((View) activity.binding.navigationView.menuCloud).performClick();
        // The cloud entry must show the panel again, this time with its cloud list visible.
        assertTrue(activity.syncStatusPanel.isShowing());
        assertEquals(View.VISIBLE, ((View) activity.syncStatusPanel.views.cloudList).getVisibility());
    }

    @Test
    public void newEventAndEventInfoOpenANewEvent() throws Exception {
        TipCalculatorActivity activity = signIn("Eve");
        nextStarted();
        // Both entries go through the same checks. The avatar is clicked on each pass to open the
        // drawer again.
        for (Object entry : new Object[]{activity.binding.navigationView.menuNewEvent, activity.binding.navigationView.menuEventInfo}) {
            activity.binding.avatarImage.performClick();
            ((View) entry).performClick();
            Intent event = nextStarted();
            assertEquals(EventActivity.class.getName(), event.getComponent().getClassName());
            assertEquals("", event.getStringExtra("uid"));
            // The default of true makes a missing readOnly extra fail. The entry must open an
            // editable new event with an empty uid.
            assertFalse(event.getBooleanExtra("readOnly", true));
        }
    }

    @Test
    public void showCloudTapShowsTheCloudList() throws Exception {
        TipCalculatorActivity activity = signIn("Cy");
        activity.binding.bottomEndButton.performClick();
        assertTrue(activity.syncStatusPanel.isShowing());
        assertEquals(View.VISIBLE, ((View) activity.syncStatusPanel.views.cloudList).getVisibility());
    }

    @Test
    public void oneMessageBarShowsAndGoesAfterItsDuration() throws Exception {
        TipCalculatorActivity activity = signIn("Di");
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // Right after sign-in the decor view may have at most two children. Once three seconds of
        // looper time have passed, only one may remain.
        assertTrue(root.getChildCount() <= 2);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, root.getChildCount());
    }

    @Test
    public void logoutKeepsTheAccountAndSignsInAnew() throws Exception {
        TipCalculatorActivity activity = signIn("Jo");
        String uid = AppStorage.getUserId();
        ((View) activity.binding.navigationView.menuLogout).performClick();
        // Logging out must keep the old uid under "preuid".
        assertEquals(uid, AppStorage.preferences().getString("preuid", ""));
        // Waits until a new, different, non-empty uid is stored and the activity's user name reads
        // "User".
        await(() -> !AppStorage.getUserId().isEmpty() && !uid.equals(AppStorage.getUserId()) && "User".equals(activity.userInfo.Name));
        // The event editor's creator must follow the newly signed-in user.
        assertEquals(AppStorage.getUserId(), activity.tipEventEditor.CreatorId);
    }

    @Test
    public void profileMenuOpensPagesAndTheProfileButtonDoesNothing() throws Exception {
        TipCalculatorActivity activity = signIn("Kit");
        nextStarted();
        activity.binding.profileButton.performClick();
        // Clicking the profile button starts nothing.
        assertNull(nextStarted());
        // A listener built with 3, given the profile button as the clicked view, must open a
        // MiniWebBrowser page.
        new ProfileMenuClickListener(3).onClick(activity.binding.profileButton);
        Intent page = nextStarted();
        assertEquals(MiniWebBrowser.class.getName(), page.getComponent().getClassName());
        // toUri(0) flattens the intent with its extras, so "thank-you" is found wherever the
        // address is stored.
        assertTrue(page.toUri(0).contains("thank-you"));
    }
}
