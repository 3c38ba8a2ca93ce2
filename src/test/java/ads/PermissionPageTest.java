/*
 * Robolectric tests of the settings screen's permission page against a local StubServer. The first
 * test clicks through from ungranted to granted and needs a pause and resume to see the new
 * grants. The second binds a PermissionPage twice into a new container and checks it still shows
 * exactly two rows. Both read the page by walking the view tree for shown TextViews with the
 * permission_state id.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.velridor.TipsCalculatorSettingsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PermissionPageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server's returned port goes into app.server, which has to be set before any activity
        // is built; that is why this runs once in BeforeClass.
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    @Test
    public void settingsScreenAsksForPermissionsAndShowsThemGranted() {
        ActivityController<TipsCalculatorSettingsActivity> controller = Robolectric.buildActivity(TipsCalculatorSettingsActivity.class).setup();
        Activity activity = controller.get();
        // Drains work posted during setup so the permission rows have been filled in.
        ShadowLooper.idleMainLooper();
        // Two rows are expected, both ungranted, because Robolectric grants no runtime permissions
        // until told to.
        assertEquals(List.of("Not granted", "Not granted"), states(activity));
        activity.findViewById(R.id.go_next).performClick();
        // Only checks that CAMERA is among the permissions requested by go_next, not the full set.
        assertTrue(Arrays.asList(Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));

        // Granting through the shadow does not notify the activity, so pause then resume gives the
        // screen a resume in which to read the new grants.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Granted", "Granted"), states(activity));
    }

    @Test
    public void boundAgainTheShownPageStillListsThePermissions() {
        Activity activity = Robolectric.buildActivity(TipsCalculatorSettingsActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
        // The page is built by hand into the added container, so only its rows are collected.
        PermissionPage page = new PermissionPage(0);
        page.container = container;
        page.bindView();
        // A second bindView must not add rows: the result must still be exactly the two states.
        page.bindView();
        page.show();
        ShadowLooper.idleMainLooper();
        List<String> shown = new ArrayList<>();
        collect(container, shown);
        assertEquals(List.of("Not granted", "Not granted"), shown);
    }

    private static List<String> states(Activity activity) {
        List<String> states = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), states);
        return states;
    }

    private static void collect(View view, List<String> states) {
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // hidden rows are not counted.
        if (view.getId() == R.id.permission_state && view.isShown()) states.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), states);
        }
    }
}
