/*
 * Robolectric tests of notification data. The first checks NotificationData.toJson through a JSON
 * parser: quotes are removed from the title, null and missing fields still appear, and control
 * characters in the body survive. The second checks that NotificationAction.createPendingIntent
 * puts each IntentExtra into the wrapped intent as a string extra.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import tasks.IntentExtra;

@RunWith(RobolectricTestRunner.class)
public class NotificationDataTest {
    @Test
    public void toJsonStripsQuotesAndWritesEveryField() throws Exception {
        NotificationData data = new NotificationData();
        data.nid = "n1";
        data.title = "Say \"hi\"";
        data.body = null;
        data.date = 1700000000000L;
        // Parsing the output with JSONObject proves toJson writes valid JSON, not just the
        // expected text.
        JSONObject json = new JSONObject(data.toJson());
        // The quote characters are removed, not escaped: Say "hi" comes back as Say hi.
        assertEquals("Say hi", json.getString("title"));
        // A null body is written as an empty string; id, never set, is written as 0.
        assertEquals("", json.getString("body"));
        assertEquals(0, json.getInt("id"));
        // The date number is written as a string of digits.
        assertEquals("1700000000000", json.getString("date"));
        assertTrue(json.has("topic"));

        data.body = "Line one\nC:\\tips";
        // A newline and a backslash come back unchanged, so they are escaped in the JSON rather
        // than stripped like quotes.
        assertEquals("Line one\nC:\\tips", new JSONObject(data.toJson()).getString("body"));
    }

    @Test
    public void pendingIntentCarriesTextAndNumberExtras() {
        IntentExtra reason = new IntentExtra();
        reason.key = "reason";
        reason.value = "news";
        IntentExtra count = new IntentExtra();
        count.key = "count";
        count.value = 3;
        // getSavedIntent returns the intent held inside the PendingIntent.
        Intent intent = Shadows.shadowOf(NotificationAction.createPendingIntent("open", reason, count)).getSavedIntent();
        assertEquals("news", intent.getStringExtra("reason"));
        // The int 3 is read back with getStringExtra as "3", so values that are not strings are
        // stored as their text.
        assertEquals("3", intent.getStringExtra("count"));
    }
}
