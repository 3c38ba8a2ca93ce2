/*
 * Creates server-side users and follow links through the app's own request layer. Each helper
 * posts a form and then blocks in Wait.await until the callback sets a holder, so
 * AppUtils.profileUrl and followUrl must already point at a running server.
 */
package testing;

import static testing.Wait.await;

import android.os.Bundle;

import app.compat.ResultCallback;

import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;

import network.RequestPriority;

import org.json.JSONObject;

import network.RequestClient;

/** Accounts and follows made on the server stand-in through the app's own request layer. */
public final class Accounts {
    /** Registers the user (with a bio when one is given) and returns its id number. */
    public static int register(String uid, String name, String... bio) throws InterruptedException {
        int[] idNo = new int[1];
        Bundle form = BundleUtils.bundleOf("tag", "sync_submitUserInfo", "a", "sprf", "userid", uid, "n", name);
        // Only the first bio is sent; any further arguments are ignored.
        if (bio.length > 0) form.putString("bio", bio[0]);
        RequestClient.postRequest(AppUtils.profileUrl, form, RequestPriority.MEDIUM, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                // optInt gives 0 when idno is missing, so such a reply keeps the wait below going
                // until it times out.
                idNo[0] = json.optInt("idno");
            }
        });
        await(() -> idNo[0] > 0);
        return idNo[0];
    }

    /** User from follows user to. */
    public static void follow(int from, int to) throws InterruptedException {
        boolean[] done = new boolean[1];
        Bundle form = BundleUtils.bundleOf("tag", "follow", "a", "flw", "type", "f");
        // The two id numbers go as strings under f0 and f1.
        form.putString("f0", String.valueOf(from));
        form.putString("f1", String.valueOf(to));
        RequestClient.postRequest(AppUtils.followUrl, form, RequestPriority.MEDIUM, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
    }
}
