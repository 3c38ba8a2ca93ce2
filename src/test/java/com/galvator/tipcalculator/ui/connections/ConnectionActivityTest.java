/*
 * Robolectric test of the connections picker, opened through the intent that the event screen
 * itself starts. Three users are registered on a stub server, the first is signed in and follows
 * only the second. The test then checks that the picker lists that one connection, that a search
 * over all users finds the third, and that tapping a row finishes the picker with the user as JSON
 * in its result.
 */
package com.galvator.tipcalculator.ui.connections;

import static testing.Accounts.follow;
import static testing.Accounts.register;
import static testing.Wait.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.connection.UserViewHolder;

import com.galvator.libs.AppStorage;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.inbox.ChatUserObject;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import server.StubServer;
import network.RequestClient;

/**
 * The connections picker as the event screen opens it: it lists my connections, searches all
 * users, and a tapped user goes back to the event screen as the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any activity is built, so every request in the test goes to the stub server
        // on the port it returns.
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    @Test
    public void listsConnectionsSearchesAndReturnsThePickedUser() throws Exception {
        // Ann's id is random, so earlier runs against the same server can't add rows to her lists.
        String ann = UUID.randomUUID().toString();
        int annNo = register(ann, "Ann");
        int bobNo = register(UUID.randomUUID().toString(), "Bob Stone");
        int caraNo = register(UUID.randomUUID().toString(), "Cara Lee");
        // Ann's id is stored under the key "bj" and her number is set in AppStorage, so the
        // screens act as Ann.
        settings.CommonUtils.store(ann, "bj");
        AppStorage.setIdNo(annNo);
        // Ann follows only Bob, so her connections list must hold exactly one row, Bob's.
        follow(annNo, bobNo);

        EventActivity event = Robolectric.buildActivity(EventActivity.class).setup().get();
        event.openChatConnection();
        // The picker is built from the intent the event screen started, so it gets the same extras
        // it would in the app.
        Intent open = Shadows.shadowOf(event).getNextStartedActivity();
        ConnectionActivity picker = Robolectric.buildActivity(ConnectionActivity.class, open).setup().get();
        RecyclerView users = picker.findViewById(R.id.users);
        // Loading is asynchronous: this waits for both the one row and its bound holder, since
        // name() reads the holder at position 0.
        await(() -> users.getAdapter().getItemCount() == 1 && users.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Bob Stone", name(users));
        UserViewHolder row = (UserViewHolder) users.findViewHolderForAdapterPosition(0);
        // The row's item view is the root of its binding.
        assertSame(row.itemView, row.binding.getRoot());

        picker.findViewById(R.id.search).performClick();
        EditText query = picker.findViewById(R.id.searchText);
        query.setText("lee");
        // The search action over all users runs here; the lowercase "lee" must still match only
        // "Cara Lee".
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> users.getAdapter().getItemCount() == 1 && "Cara Lee".equals(name(users)));

        // Tapping a row finishes the picker with RESULT_OK and sets the user as a JSON string
        // under "chatUser", instead of starting another screen.
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity shadow = Shadows.shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String chatUser = shadow.getResultIntent().getStringExtra("chatUser");
        assertEquals(caraNo, ((ChatUserObject) RequestClient.getGson().fromJson(ChatUserObject.class, chatUser)).UserIdNo);
        assertNull(shadow.getNextStartedActivity());
    }

    private static String name(RecyclerView users) {
        // Reads the name text in row 0; the caller must make sure that holder is bound first.
        return ((TextView) users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString();
    }
}
