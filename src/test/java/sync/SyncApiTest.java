/*
 * Sends real requests through RequestClient and SyncApi to the stub server and checks what arrives
 * in the callbacks. Because the Config uses a plain Application, setUp fills in the context
 * reference and the URL fields by hand before every test. Callbacks are posted back to the main
 * looper, so the local await keeps running the looper until a holder array has been filled.
 */
package sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import app.compat.ResultCallback;

import com.galvator.libs.network.JsonObjectListener;
import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.libs.BundleUtils;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import network.RequestPriority;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import server.StubServer;

import network.RequestClient;

/**
 * Real requests through the network layer to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncApiTest {
    /**
     * Holds the server's base address; the server is started only by a setUp call that finds this
     * field still null.
     */
    private static String base;

    @Before
    public void setUp() throws Exception {
        if (base == null) {
            base = "http://127.0.0.1:" + StubServer.start(0) + "/";
        }
        // This is set by hand because the Application used in these tests is a plain one, not the
        // app's own.
        FrameworkApplication.appContextRef = new WeakReference<>(RuntimeEnvironment.getApplication());
        // As FrameworkApplication.onCreate sets them with app.server pointing at the stand-in.
        AppUtils.apiUrl = base + "api/";
        AppUtils.profileUrl = AppUtils.apiUrl + "prf.php";
        AppUtils.eventUrl = AppUtils.apiUrl + "event.php";
        // Ends up the same as apiUrl + "tips.php".
        AppUtils.tipsUrl = base + "api/tips.php";
    }

    @Test
    public void savedProfileComesBackThroughSyncApi() throws Exception {
        String uid = UUID.randomUUID().toString();
        Bundle form = BundleUtils.bundleOf("tag", "sync_submitUserInfo", "a", "sprf", "userid", uid, "n", "Ann");
        // A one-slot array lets the callback pass its result out of the anonymous class.
        JSONObject[] saved = new JSONObject[1];
        RequestClient.postRequest(AppUtils.profileUrl, form, RequestPriority.MEDIUM, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                saved[0] = json;
            }
        });
        // The saved reply's idno is the number used to fetch the profile back.
        await(() -> saved[0] != null);

        Object[] reply = new Object[2];
        SyncApi.fetchUserInfoSingle(saved[0].getInt("idno"), uid, new JsonObjectListener() {
            @Override
            public void onResponse(JSONObject response, boolean success) {
                reply[0] = response;
                reply[1] = success;
            }
        });
        // reply[0] serves as the completion signal, so a reply that arrived with a null response
        // would leave this wait to time out.
        await(() -> reply[0] != null);
        assertEquals(Boolean.TRUE, reply[1]);
        assertEquals("Ann", ((JSONObject) reply[0]).getString("Name"));
        assertEquals(uid, ((JSONObject) reply[0]).getString("Id"));
    }

    @Test
    public void pagedReplyGivesPagesTotalAndRows() throws Exception {
        String uid = UUID.randomUUID().toString();
        int[] stored = new int[1];
        for (int i = 1; i <= 3; i++) {
            // Each tip carries detail {"n":i}, so the three stored rows can be told apart.
            Bundle tip = BundleUtils.bundleOf("tag", "sync_submitEvent", "a", "s", "tipid", uid + i, "php_input", "{\"n\":" + i + "}", "userid", uid);
            RequestClient.sendObjectRequest(AppUtils.tipsUrl, tip, RequestPriority.MEDIUM, new ResultCallback() {
                @Override
                public void onSuccess(JSONObject json) {
                    stored[0]++;
                }
            });
            int sent = i;
            // Waiting after each send keeps the three saves in order; sent is a final copy of i
            // for the lambda.
            await(() -> stored[0] == sent);
        }

        Object[] page = new Object[3];
        // With three rows stored, the reply this query must produce is 2 pages, 3 rows in total
        // and one row, the third.
        Bundle query = BundleUtils.bundleOf("tag", "sync_fetchMyEvents", "a", "fall", "pn", "2", "no", "2", "userid", uid);
        RequestClient.fetch(AppUtils.tipsUrl, query, RequestPriority.IMMEDIATE, new net.PageRequestListener() {
            @Override
            public void onSuccess(int totalPages, int totalRows, JSONArray rows) {
                page[0] = totalPages;
                page[1] = totalRows;
                page[2] = rows;
            }
        });
        // rows is written last in onSuccess, so waiting on it means all three values have been
        // set.
        await(() -> page[2] != null);
        assertEquals(2, page[0]);
        assertEquals(3, page[1]);
        assertEquals(1, ((JSONArray) page[2]).length());
        assertEquals("{\"n\":3}", ((JSONArray) page[2]).getJSONObject(0).getString("detail"));
    }

    @Test
    public void errorsReachTheErrorCallback() throws Exception {
        String[] message = new String[2];
        boolean[] succeeded = new boolean[1];
        // The server's own error reply must arrive in onError, not in onSuccess.
        ResultCallback serverError = new ResultCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                succeeded[0] = true;
            }

            @Override
            public void onError(String error) {
                message[0] = error;
            }
        };
        // An event that was never stored: the server answers with an error.
        SyncApi.deleteEvent("no-such-event", serverError);
        await(() -> message[0] != null);
        assertEquals("Event not found", message[0]);

        // Nothing listens on the URL: the connection fails.
        AppUtils.eventUrl = "http://127.0.0.1:1/api/event.php";
        SyncApi.deleteEvent("no-such-event", new ResultCallback() {
            @Override
            public void onFailure(String error) {
                message[1] = error;
            }
        });
        await(() -> message[1] != null);
        // Only the first callback records success, so this assertion checks that the server error
        // was not reported as a success.
        assertFalse(succeeded[0]);
    }

    /**
     * Runs every pending main-looper task, then sleeps 10 ms, for up to 30 s before failing. The
     * final assertTrue evaluates done a second time.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no callback");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
