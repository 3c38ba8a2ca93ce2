/*
 * Tests the login sheet built by CoreHelper end to end against a local stub server. An account is
 * first created through RequestClient, then the sheet is shown over a bare activity and given
 * credentials. Server replies arrive asynchronously, so every wait goes through awaitAdvancing
 * with a condition instead of a fixed delay. send wraps a single POST and returns its JSON reply
 * once onSuccess has delivered it.
 */
package app.util;

import static testing.Wait.awaitAdvancing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.compat.ResultCallback;

import com.galvator.libs.network.JsonObjectListener;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.ScreenViews;
import com.galvator.libs.BundleUtils;

import java.util.UUID;

import network.RequestPriority;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import network.RequestClient;

@RunWith(RobolectricTestRunner.class)
public class CoreHelperTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    /** The login sheet refuses a wrong password in red, then signs in with the right one. */
    @Test
    public void loginSheetRefusesWrongPasswordThenSignsIn() throws Exception {
        // A random uid, and a username built from its first eight characters, keep each run's
        // account apart from earlier ones on the same server.
        String uid = UUID.randomUUID().toString();
        String username = "u" + uid.substring(0, 8);
        // Three posts in turn: create the profile named "Ann", set its username, then change its
        // password from empty to "secret". The first reply's "idno" is kept for the check at the
        // end.
        JSONObject created = send(AppUtils.profileUrl, BundleUtils.bundleOf("tag", "t", "a", "sprf", "userid", uid, "n", "Ann"));
        send(AppUtils.profileUrl, BundleUtils.bundleOf("tag", "t", "a", "sun", "userid", uid, "un", username));
        send(AppUtils.authUrl, BundleUtils.bundleOf("tag", "t", "a", "cpwd", "userid", uid, "op", "", "np", "secret"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        // A one-element array lets the anonymous listener flip the flag, since it can only capture
        // effectively final locals.
        boolean[] signedIn = new boolean[1];
        CoreHelper sheet = new CoreHelper(17);
        sheet.bindLoginView(root, null, new JsonObjectListener() {
            @Override
            public void onLoggedIn() {
                signedIn[0] = true;
            }
        });
        ((Dialog) sheet.tertiary).show();
        ScreenViews views = (ScreenViews) sheet.quaternary;
        TextView message = (TextView) views.N;
        ((EditText) views.T).setText(username);
        ((EditText) views.P).setText("wrong");
        ((TextView) views.O).performClick();
        // Waits for the message view to be shown with some text, because the refusal comes back
        // from the server later.
        awaitAdvancing(() -> message.isShown() && message.getText().length() > 0);
        assertEquals(activity.getString(R.string.account_not_found), message.getText().toString());
        // A refusal must show the account_not_found text, and it must be drawn in the red colour
        // resource.
        assertEquals(activity.getColor(R.color.red), message.getCurrentTextColor());

        ((EditText) views.P).setText("secret");
        ((TextView) views.O).performClick();
        // The second attempt uses the right password. The wait ends only when onLoggedIn has run.
        awaitAdvancing(() -> signedIn[0]);
        assertEquals(activity.getString(R.string.login_successfully), message.getText().toString());
        // Signing in must store the idno that the server assigned when the profile was created.
        assertEquals(created.getInt("idno"), AppStorage.getIdNo());
    }

    private static JSONObject send(String url, Bundle form) throws Exception {
        // Holds the reply so that the callback can hand it back to this thread.
        JSONObject[] reply = new JSONObject[1];
        RequestClient.postRequest(url, form, RequestPriority.MEDIUM, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                reply[0] = json;
            }
        });
        // Only onSuccess is overridden, so this wait ends only when a successful reply arrives.
        awaitAdvancing(() -> reply[0] != null);
        return reply[0];
    }
}
