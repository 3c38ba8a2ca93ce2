package com.galvator.tipcalculator.ui.connections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.compat.ResultCallback;

import com.facebook.internal.v0_2;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.user.UserInfo;
import com.google.android.gms.internal.measurement.r5_2;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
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

@RunWith(RobolectricTestRunner.class)
public class ConnectionActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    /** A search from the box lists the people found, labels the search and ends the refresh. */
    @Test
    public void searchListsPeopleAndLabelsTheSearch() throws Exception {
        String name = "Quux" + UUID.randomUUID().toString().substring(0, 6);
        boolean[] saved = new boolean[1];
        ContextUtil.postRequest(v0_2.n, r5_2.f("tag", "t", "a", "sprf", "userid", UUID.randomUUID().toString(), "n", name),
                RequestPriority.MEDIUM, new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        saved[0] = true;
                    }
                });
        await(() -> saved[0]);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectionActivity.class)
                .putExtra("userid", UUID.randomUUID().toString()).putExtra("idno", 0);
        ConnectionActivity activity = Robolectric.buildActivity(ConnectionActivity.class, intent).setup().get();
        EditText box = activity.binding.searchText;
        box.setText(name.toLowerCase());
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView label = activity.binding.searchLabel;
        String expected = activity.getString(R.string.search_for) + " `" + name.toLowerCase() + "`";
        await(() -> expected.contentEquals(label.getText()) && !activity.loadingMore);

        assertEquals(1, activity.connections.size());
        assertEquals(name, ((UserInfo) activity.connections.get(0)).Name);
        assertFalse(((SwipeRefreshLayout) activity.binding.swipeRefresh).isRefreshing());
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(true, done.getAsBoolean());
    }
}
