/*
 * Drives the settings activity under Robolectric against a local stub server and checks its second
 * tab. Typed labels and radio choices must land in AppStorage preferences, a view made again for a
 * kept fragment must be refilled and still save, and the tab's entries must start their
 * activities. Every test first calls openOthers, which builds the activity and selects the tab.
 * The lookups in each test depend on the looper having been idled inside that helper.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.galvator.libs.AppStorage;
import com.galvator.tipcalculator.ui.SharedClickListener;
import com.galvator.libs.network.MiniWebBrowser;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.appintro.AppIntroActivity;
import com.galvator.tipcalculator.velridor.TipsCalculatorSettingsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * The "Others" tab of the settings screen: its switches are kept, its entries open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileOthersTipsFragmentTest {

    /**
     * Runs once for the whole class, before any activity is built, so anything that reads the
     * "app.server" property sees the stub server's address.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // The URL is assembled from the loopback address and whatever port StubServer.start
        // reports, and always ends with a slash.
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    private static Activity openOthers() {
        // setup() takes the activity through create, start and resume. The first idle then runs
        // any work that was posted to the main thread during those steps.
        Activity activity = Robolectric.buildActivity(TipsCalculatorSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Tab indexes start at zero, so 1 is the second tab. The idle after the select lets the
        // pager attach that page; without it, the findViewById calls in the tests may come back
        // empty.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void labelsAndLocalisationSwitchesAreKept() {
        Activity activity = openOthers();
        EditText guests = activity.findViewById(R.id.guestValue);
        assertEquals(activity.getString(R.string.guests), guests.getText().toString());
        guests.setText("Friends");
        // Each field is submitted with an editor action after its text is set. The guest field
        // uses DONE and the menu field uses GO, so the assertions below cover both actions.
        guests.onEditorAction(EditorInfo.IME_ACTION_DONE);
        EditText menu = activity.findViewById(R.id.menuValue);
        menu.setText("Dishes");
        menu.onEditorAction(EditorInfo.IME_ACTION_GO);
        RadioButton byText = activity.findViewById(R.id.checkLocalization);
        assertFalse(byText.isChecked());
        byText.setChecked(true);
        ((RadioButton) activity.findViewById(R.id.checkLocalizationByEvent)).setChecked(false);

        // The preferences are read straight after the clicks, with no idle in between, so the
        // values must already be written by the time these calls return.
        assertEquals("Friends", AppStorage.preferences().getString("bbf", ""));
        assertEquals("Dishes", AppStorage.preferences().getString("bbfdrink", ""));
        assertTrue(AppStorage.preferences().getBoolean("bbfusertext", false));
        assertFalse(AppStorage.preferences().getBoolean("bbfusertextbyevent", true));
        // Only the suffix " v1.0_1" is checked, so whatever text comes before the version does not
        // matter.
        assertTrue(((TextView) activity.findViewById(R.id.about_version)).getText().toString().endsWith(" v1.0_1"));
    }

    @Test
    public void aViewMadeAgainIsFilledAndListens() {
        Activity activity = openOthers();
        View permissions = activity.findViewById(R.id.view_permissions);
        // The fragment is not looked up by tag. It is taken from the target field of the
        // SharedClickListener set on the permissions view.
        ProfileOthersTipsFragment others = (ProfileOthersTipsFragment) ((SharedClickListener) Shadows.shadowOf(permissions).getOnClickListener()).target;
        ViewGroup page = (ViewGroup) others.getView().getParent();
        // Climbs two parents from the page holder to the ViewPager2. It then reads the owner field
        // of its ProfilePagerAdapter to reach the ProfileTabsFragment whose child manager holds
        // this tab.
        ProfileTabsFragment tabs = (ProfileTabsFragment) ((ProfilePagerAdapter) ((ViewPager2) page.getParent().getParent()).getAdapter()).owner;
        // The view is destroyed and made again while the fragment is kept, as on a return from the
        // back stack.
        tabs.getChildFragmentManager().remove(others);
        // The same fragment instance is added back into the same page container, so only its view
        // is new.
        tabs.getChildFragmentManager().add(others, page);
        // Looked up after the re-add, so this is the new view's field, not the one that was
        // destroyed.
        EditText guests = activity.findViewById(R.id.guestValue);
        assertEquals(activity.getString(R.string.guests), guests.getText().toString());
        guests.setText("Pals");
        guests.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Saving "Pals" under "bbf" shows that the new view's field was wired again, not just
        // filled.
        assertEquals("Pals", AppStorage.preferences().getString("bbf", ""));
    }

    @Test
    public void entriesOpenTheirPages() {
        Activity activity = openOthers();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Drains every activity started during setup, so each read after a click sees only what
        // that click started.
        while (app.getNextStartedActivity() != null) {
        }
        activity.findViewById(R.id.view_app_intro).performClick();
        assertEquals(AppIntroActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.privacy_policy).performClick();
        Intent browser = app.getNextStartedActivity();
        assertEquals(MiniWebBrowser.class.getName(), browser.getComponent().getClassName());
        // The privacy entry passes the page address in the "data" extra and opens it in
        // MiniWebBrowser.
        assertEquals("https://developer.example/policy/privacy", browser.getStringExtra("data"));

        activity.findViewById(R.id.rate_app).performClick();
        // Read from the activity's own shadow rather than the application's. Only the ACTION_VIEW
        // action and a data string containing "details?id=" are checked.
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("details?id="));
    }
}
