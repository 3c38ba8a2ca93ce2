/*
 * Checks that a live event card's QR button shows a code that decodes to the event's link. The
 * test creates a user and one event directly on the stub server through send, then opens that
 * user's profile screen. It taps the card's QR button and reads the shown bitmap back with ZXing,
 * expecting the event-type prefix followed by the event's Uid.
 */
package events.live;

import static testing.Wait.awaitAdvancing;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import app.compat.ResultCallback;

import codes.CodeType;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;
import com.galvator.libs.BundleUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.UUID;

import network.RequestPriority;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import network.RequestClient;

@RunWith(RobolectricTestRunner.class)
public class LiveCardQrTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    /** The QR button of a live event card shows the event's QR code, which reads as its link. */
    @Test
    public void cardQrButtonShowsTheEventsCode() throws Exception {
        String uid = UUID.randomUUID().toString();
        // Registers a user with a random id; the reply carries the idno used below.
        JSONObject user = send(AppUtils.profileUrl, BundleUtils.bundleOf("tag", "t", "a", "sprf", "userid", uid, "n", "Ann"));
        PartyEvent event = new PartyEvent();
        event.Uid = UUID.randomUUID().toString();
        event.Name = "Street party";
        // Stores the event on the server under this user, with the event's JSON as php_input.
        send(AppUtils.eventUrl, BundleUtils.bundleOf("tag", "t", "a", "s", "uid", event.Uid, "userid", uid, "idno", user.getString("idno"),
                "php_input", event.toJson(), "eventDate", "1"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveUserActivity.class)
                .putExtra("userid", uid).putExtra("idno", user.getInt("idno"));
        LiveUserActivity activity = Robolectric.buildActivity(LiveUserActivity.class, intent).setup().get();
        // The card, and with it the qrcode button, appears only after the feed loads.
        awaitAdvancing(() -> activity.findViewById(R.id.qrcode) != null);
        activity.findViewById(R.id.qrcode).performClick();
        // The tap shows the QR panel at once; the image inside it is filled later.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qrView).getVisibility());
        ImageView image = activity.findViewById(R.id.qrImage);
        awaitAdvancing(() -> image.getDrawable() instanceof BitmapDrawable);

        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Copies the whole bitmap, with a stride equal to its width, into the ARGB array that
        // ZXing's luminance source reads.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // HybridBinarizer turns the luminance into black and white before MultiFormatReader finds
        // and decodes the code.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals(CodeType.EVENT.prefix + event.Uid, text);
    }

    /**
     * Posts a form and waits for a successful reply, then returns its JSON. A request that never
     * succeeds leaves reply[0] null, so the wait never sees its condition met.
     */
    private static JSONObject send(String url, android.os.Bundle form) throws Exception {
        JSONObject[] reply = new JSONObject[1];
        RequestClient.postRequest(url, form, RequestPriority.MEDIUM, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                reply[0] = json;
            }
        });
        awaitAdvancing(() -> reply[0] != null);
        return reply[0];
    }
}
