package callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Bundle;

import app.compat.ResultCallback;

import com.facebook.internal.c1_2;
import com.facebook.internal.v0_2;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;
import com.google.android.gms.internal.measurement.r5_2;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import network.RequestPriority;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

import textfield.ContextUtil;

/**
 * The shared result callbacks as their screens use them: following a user from the user screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCallbackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Registers a user on the server, as the profile screen does; returns its id number. */
    static int register(String uid, String name) throws InterruptedException {
        JSONObject[] reply = new JSONObject[1];
        ContextUtil.postRequest(v0_2.n, r5_2.f("tag", "sync_submitUserInfo", "a", "sprf", "userid", uid, "n", name),
                RequestPriority.MEDIUM, new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        reply[0] = json;
                    }
                });
        await(() -> reply[0] != null);
        return reply[0].optInt("idno");
    }

    @Test
    public void followingAUserFlipsTheFollowButton() throws Exception {
        String me = UUID.randomUUID().toString();
        c1_2.preferences().edit().putString("bj", me).putInt("bjn", register(me, "Ann")).putString("bnm", "Ann").commit();
        String bob = UUID.randomUUID().toString();
        Bundle extras = new Bundle();
        extras.putString("userid", bob);
        extras.putInt("idno", register(bob, "Bob"));
        LiveUserActivity screen = Robolectric.buildActivity(LiveUserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveUserActivity.class).putExtras(extras)).setup().get();
        await(() -> "Bob".equals(screen.userInfo.Name));
        screen.binding.follow.performClick();
        String unfollow = screen.getString(R.string.unfollow);
        await(() -> unfollow.contentEquals(screen.binding.followButton.getText()));
        screen.binding.follow.performClick();
        String follow = screen.getString(R.string.follow);
        await(() -> follow.contentEquals(screen.binding.followButton.getText()));
    }
}
