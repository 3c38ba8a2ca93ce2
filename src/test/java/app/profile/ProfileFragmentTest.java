/*
 * Robolectric tests that drive the profile page of TipsCalculatorSettingsActivity against a local
 * StubServer over real HTTP. Each test sets up state with post, which sends form fields to the
 * server's api scripts, and with the preference keys bj (user id) and bjn (id number). It then
 * opens the screen and clicks its views. The app's work finishes asynchronously, so await polls a
 * condition while draining the main looper. user and toast read back the server row and the
 * message on screen. answerPopup clicks green or red on the latest popup.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.galvator.libs.AppStorage;
import com.galvator.libs.network.MiniWebBrowser;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.velridor.TipsCalculatorSettingsActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import javax.imageio.ImageIO;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;


import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

import core.CameraHelper;


/**
 * The profile page of the settings screen against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * The server root with a trailing slash. The app reads it through app.server; post, status and
     * the account-deletion check build on it directly.
     */
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set once before any activity is built, because the app reads app.server when it talks to
        // the server.
        base = "http://127.0.0.1:" + StubServer.start(0) + "/";
        System.setProperty("app.server", base);
    }

    @Test
    public void storedProfileLoadsAndShows() throws Exception {
        // signIn stores the profile on the server first, so the screen loads an existing user.
        String uid = signIn("Ann", "hello there");
        Activity activity = open();
        // The profile loads asynchronously, so the test waits for the name before reading the
        // other fields.
        await(() -> text(activity, R.id.user_name).equals("Ann"));
        assertEquals("hello there", text(activity, R.id.briefIntro));
        assertEquals(uid, text(activity, R.id.userId));
        // A user without a username can still set one; compare
        // usernameIsCheckedThenCreatedOnTheServer, where editUsername becomes GONE once the
        // username is saved.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editUsername).getVisibility());
    }

    @Test
    public void savingANewProfileCreatesItOnTheServer() throws Exception {
        String uid = UUID.randomUUID().toString();
        // Id number 0 means the user is not on the server yet, so apply_changes must create the
        // profile. The later wait holds until the app stores a positive id number.
        AppStorage.preferences().edit().putString("bj", uid).putInt("bjn", 0).commit();
        Activity activity = open();
        ((EditText) activity.findViewById(R.id.user_name)).setText("Bob");
        ((EditText) activity.findViewById(R.id.briefIntro)).setText("tips well");
        activity.findViewById(R.id.apply_changes).performClick();
        await(() -> AppStorage.getIdNo() > 0);
        JSONObject user = user(uid);
        assertEquals("Bob", user.getString("Name"));
        assertEquals("tips well", user.getString("BriefInfo"));
        // The success toast may appear after the server row exists, so it gets its own wait.
        await(() -> toast(activity).equals(activity.getString(R.string.profile_created)));
    }

    @Test
    public void usernameIsCheckedThenCreatedOnTheServer() throws Exception {
        String uid = signIn("Cat", "");
        Activity activity = open();
        await(() -> text(activity, R.id.user_name).equals("Cat"));
        EditText nickname = activity.findViewById(R.id.nickname);
        // bad_name is refused without a popup or a wait, so one drain of the main looper is enough
        // for username_error to show.
        nickname.setText("bad_name");
        activity.findViewById(R.id.editUsername).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.username_error), toast(activity));

        nickname.setText("catsmith1");
        activity.findViewById(R.id.editUsername).performClick();
        // For this popup the red button is the one that goes ahead. In the avatar and deletion
        // tests below, green leaves things unchanged and red carries out the action.
        answerPopup(false);
        // A disabled nickname field marks the username as saved; the server row must then hold it.
        await(() -> !nickname.isEnabled());
        assertEquals("catsmith1", user(uid).getString("Username"));
        assertEquals(View.GONE, activity.findViewById(R.id.editUsername).getVisibility());
    }

    @Test
    public void resetProfileClearsTheCloudTips() throws Exception {
        String uid = signIn("Dan", "");
        // Stores one cloud tip (action s on tips.php) so the reset has something to clear. After
        // the reset, action fall must report total_rows 0.
        post("tips.php", "a", "s", "tipid", uid + "t", "php_input", "{}", "userid", uid);
        Activity activity = open();
        await(() -> text(activity, R.id.user_name).equals("Dan"));
        activity.findViewById(R.id.resetProfile).performClick();
        answerPopup(false);
        await(() -> toast(activity).equals(activity.getString(R.string.all_cloud_data_was_reset)));
        assertEquals(0, post("tips.php", "a", "fall", "userid", uid).getInt("total_rows"));
    }

    @Test
    public void deletedAvatarIsClearedOnTheServer() throws Exception {
        String uid = signIn("Eve", "");
        // avaban sets both images, avatar pointing at a server url and banner "b", so the test can
        // check that only the avatar is removed.
        post("prf.php", "a", "avaban", "userid", uid, "avt", base + "users/" + uid, "banner", "b");
        Activity activity = open();
        await(() -> text(activity, R.id.user_name).equals("Eve"));
        ProfileFragment fragment = owner(activity);
        // The flags choose which image the context-menu item acts on; they are set directly
        // because no long-press opens the menu.
        fragment.isAvatarMenu = true;
        fragment.isBannerMenu = false;
        fragment.onContextItemSelected(new RoboMenuItem(R.id.action_remove_profile));
        answerPopup(true);
        // Green leaves the avatar in place, checked at once because nothing was sent.
        assertFalse(user(uid).getString("Avatar").isEmpty());
        fragment.onContextItemSelected(new RoboMenuItem(R.id.action_remove_profile));
        answerPopup(false);
        await(() -> user(uid).getString("Avatar").isEmpty());
        // Removing the avatar must leave the banner "b" untouched.
        assertEquals("b", user(uid).getString("HomeBanner"));
    }

    @Test
    public void changedPasswordLogsInWithTheUsername() throws Exception {
        String uid = signIn("Fay", "");
        // Action sun stores the username that the password sheet must show already filled in.
        post("prf.php", "a", "sun", "userid", uid, "un", "faysmith1");
        Activity activity = open();
        await(() -> text(activity, R.id.user_name).equals("Fay"));
        activity.findViewById(R.id.changePassword).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("faysmith1", ((EditText) sheet.findViewById(R.id.username)).getText().toString());
        ((EditText) sheet.findViewById(R.id.new_password)).setText("secret77");
        sheet.findViewById(R.id.change).performClick();
        TextView message = sheet.findViewById(R.id.error_message);
        await(() -> message.getText().toString().equals(activity.getString(R.string.password_changed)));

        // Clearing bj and bjn signs the device out, so switchAccount shows a login dialog. Success
        // must restore the same uid.
        AppStorage.preferences().edit().putString("bj", "").putInt("bjn", 0).commit();
        activity.findViewById(R.id.switchAccount).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.username)).setText("faysmith1");
        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.login).performClick();
        TextView loginMessage = login.findViewById(R.id.error_message);
        // A wrong password must give account_not_found, not sign in.
        await(() -> loginMessage.getText().toString().equals(activity.getString(R.string.account_not_found)));
        ((EditText) login.findViewById(R.id.password)).setText("secret77");
        login.findViewById(R.id.login).performClick();
        // Logging in with the username and the new password must bring back the original uid and a
        // positive id number.
        await(() -> uid.equals(AppStorage.getUserId()));
        assertTrue(AppStorage.getIdNo() > 0);
    }

    @Test
    public void pickedPhotosUploadAsAvatarAndBanner() throws Exception {
        String uid = signIn("Gus", "");
        Activity activity = open();
        await(() -> text(activity, R.id.user_name).equals("Gus"));
        ProfileFragment fragment = owner(activity);
        File png = File.createTempFile("pick", ".png");
        // A real 300 by 200 PNG file, so the picked uri has decodable image content to upload.
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff0000);
        ImageIO.write(image, "png", png);

        // With pendingPhotoPick false the pick is uploaded as the avatar. Status 200 shows the
        // stored url really serves the uploaded file.
        new AvatarPickCallback(fragment).onResult(Uri.fromFile(png));
        await(() -> !user(uid).getString("Avatar").isEmpty());
        assertEquals(200, status(user(uid).getString("Avatar")));
        await(() -> toast(activity).equals(activity.getString(R.string.avatar_changed)));

        // Setting pendingPhotoPick sends the same callback's result to HomeBanner instead.
        fragment.pendingPhotoPick = true;
        new AvatarPickCallback(fragment).onResult(Uri.fromFile(png));
        await(() -> !user(uid).getString("HomeBanner").isEmpty());
        await(() -> status(user(uid).getString("HomeBanner")) == 200);
    }

    @Test
    public void cameraPhotosUploadAsAvatarAndBanner() throws Exception {
        String uid = signIn("Joe", "");
        Activity activity = open();
        await(() -> text(activity, R.id.user_name).equals("Joe"));
        ProfileFragment fragment = owner(activity);
        // Runs avatar first, then banner, and the two flags choose which one the take-photo item
        // fills.
        for (boolean banner : new boolean[] {false, true}) {
            fragment.isAvatarMenu = !banner;
            fragment.isBannerMenu = banner;
            fragment.onContextItemSelected(new RoboMenuItem(R.id.action_take_photo));
            // The camera app writes its photo to the file it was handed. Robolectric on this JDK
            // can't close a content:// stream, so the file's own uri stands for the provider's.
            File photo = new File((String) CameraHelper.getInstance().photoPath);
            ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            // The JPEG written here plays the camera's part; its file uri is put where
            // ImagePickCallback reads the taken photo.
            CameraHelper.getInstance().pendingUri = Uri.fromFile(photo);
            // true reports a successful capture, so the photo at pendingUri is uploaded to the
            // field the flags chose.
            new ImagePickCallback(fragment).onResult(true);
            String field = banner ? "HomeBanner" : "Avatar";
            await(() -> !user(uid).getString(field).isEmpty() && status(user(uid).getString(field)) == 200);
        }
    }

    @Test
    public void pullToRefreshShowsTheServersChanges() throws Exception {
        String uid = signIn("Hal", "");
        Activity activity = open();
        await(() -> text(activity, R.id.user_name).equals("Hal"));
        // The name is changed only on the server, so only a refresh can bring Hal Jr onto the
        // screen.
        post("prf.php", "a", "sprf", "userid", uid, "n", "Hal Jr");
        View swipe = activity.findViewById(R.id.swipeToRefresh);
        // A down at y 0 and an up at y 1500 on the same x form a long pull-down gesture on the
        // refresh view.
        swipe.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        swipe.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 1500, 0));
        await(() -> text(activity, R.id.user_name).equals("Hal Jr"));
    }

    @Test
    public void accountDeletionOpensItsPageOnlyWhenSent() throws Exception {
        String uid = signIn("Ida", "");
        Activity activity = open();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // getNextStartedActivity removes what it returns, so this empties the queue and the later
        // checks see only activities started by this test.
        while (app.getNextStartedActivity() != null) {
        }
        activity.findViewById(R.id.requestToDeleteAccount).performClick();
        answerPopup(true);
        // Green starts nothing.
        assertNull(app.getNextStartedActivity());
        activity.findViewById(R.id.requestToDeleteAccount).performClick();
        answerPopup(false);
        // Red opens MiniWebBrowser with a data extra ending in /account/delete/ and the uid.
        Intent page = app.getNextStartedActivity();
        assertEquals(MiniWebBrowser.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("data").endsWith("/account/delete/" + uid));
    }

    @Test
    public void viewsMadeAgainAreBoundAgain() throws Exception {
        signIn("Kim", "");
        Activity activity = open();
        await(() -> text(activity, R.id.user_name).equals("Kim"));
        ProfileFragment profile = owner(activity);
        ViewGroup page = (ViewGroup) profile.getView().getParent();
        // Walks up from the profile view to the ViewPager2 and reaches ProfileTabsFragment through
        // its adapter's owner field.
        ProfileTabsFragment tabs = (ProfileTabsFragment) ((ProfilePagerAdapter) ((ViewPager2) page.getParent().getParent()).getAdapter()).owner;
        // Each view is destroyed and made again while its fragment is kept, as on a return from
        // the back stack: first the profile page, then the whole profile screen.
        tabs.getChildFragmentManager().remove(profile);
        // The same instance is added back into the same page, so the view is created again for a
        // kept fragment.
        tabs.getChildFragmentManager().add(profile, page);
        await(() -> text(activity, R.id.user_name).equals("Kim"));
        // The new resetProfile listener must point at the same fragment, which shows the view was
        // bound to it again.
        assertSame(profile, owner(activity));

        // The whole screen is recreated the same way through the activity's fragment manager.
        ViewGroup screen = (ViewGroup) tabs.getView().getParent();
        ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().remove(tabs);
        ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().add(tabs, screen);
        // user_name can be missing while the view is being made again, so the lookup is
        // null-checked before its text is read.
        await(() -> activity.findViewById(R.id.user_name) != null && text(activity, R.id.user_name).equals("Kim"));
    }

    private static int status(String url) throws Exception {
        // A plain GET on the url; 200 means the uploaded image is really served there.
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    private static ProfileFragment owner(Activity activity) {
        // The test has no other handle on the fragment, so it reads the owner field of the
        // listener on resetProfile.
        return ((ProfileClickListener) org.robolectric.Shadows.shadowOf((View) activity.findViewById(R.id.resetProfile))
                .getOnClickListener()).owner;
    }

    private static Activity open() {
        Activity activity = Robolectric.buildActivity(TipsCalculatorSettingsActivity.class).setup().get();
        // Drains work posted during setup before the test starts clicking.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A user stored on the server and signed in on the device. */
    private static String signIn(String name, String bio) throws Exception {
        String uid = UUID.randomUUID().toString();
        // Action sprf stores the profile and replies with its idno. That number goes into bjn next
        // to the uid in bj, which marks the device as signed in.
        int idNo = post("prf.php", "a", "sprf", "userid", uid, "n", name, "bio", bio).getInt("idno");
        AppStorage.preferences().edit().putString("bj", uid).putInt("bjn", idNo).commit();
        return uid;
    }

    private static JSONObject user(String uid) throws Exception {
        // Action finf replies with rows, and the first row is the user. getJSONObject(0) throws if
        // there is none.
        return post("prf.php", "a", "finf", "userid", uid).getJSONArray("rows").getJSONObject(0);
    }

    private static void answerPopup(boolean yes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The main looper is drained after the click so the button's callback has started its
        // work.
        dialog.findViewById(yes ? R.id.popup_buttons_green : R.id.popup_buttons_red).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast(Activity activity) {
        TextView body = activity.findViewById(R.id.txtExitBody);
        // Gives an empty string when no toast view exists or it is hidden, so await conditions can
        // compare text without null checks.
        return body == null || !body.isShown() ? "" : body.getText().toString();
    }

    static JSONObject post(String script, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            // form alternates names and values, and only the values are URL-encoded. For example,
            // ("a","s","userid","u1") becomes a=s&userid=u1. An odd count throws
            // ArrayIndexOutOfBoundsException.
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(base + "api/" + script).openConnection();
        // setDoOutput makes HttpURLConnection send a POST with the built body.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Error replies of 400 and above are read from the error stream, so their JSON still
        // parses.
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static void await(Check done) throws Exception {
        // A 30-second limit before the test fails with "timed out".
        long end = System.currentTimeMillis() + 30000;
        while (!done.get()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            // Draining and then sleeping 50 ms lets both posted main-thread work and background
            // threads move on between checks.
            Thread.sleep(50);
        }
    }

    /**
     * Unlike Supplier, this lets condition lambdas throw checked exceptions from the server calls.
     */
    interface Check {
        boolean get() throws Exception;
    }
}
