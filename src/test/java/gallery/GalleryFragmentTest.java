package gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.m1_2;
import com.facebook.internal.v0_2;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * The event's photo gallery: opened from the event screen's food gallery button, it lists the
 * event's food photo folder; selected photos upload to the server and the bin deletes them there.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    @Test
    public void foodGalleryListsUploadsAndDeletesThePhotos() throws Exception {
        String me = UUID.randomUUID().toString();
        settings.IdGenerator.store(me, "bj");
        EventActivity activity = Robolectric.buildActivity(EventActivity.class).setup().get();
        await(() -> activity.event.isCreatedByMe());
        String uid = activity.event.Uid;
        File photo = new File(m1_2.Q(uid), "dish.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The forked JDK 17 can't open a provider's file descriptor: the photo's content Uri reads the file.
        Shadows.shadowOf(activity.getContentResolver()).registerInputStreamSupplier(new GalleryItem(photo.getPath()).toUri(), () -> {
            try {
                return new FileInputStream(photo);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });

        activity.binding.foodSection.galleryButton.performClick();
        Dialog gallery = ShadowDialog.getLatestDialog();
        RecyclerView grid = gallery.findViewById(R.id.gallery);
        await(() -> grid.getAdapter().a() == 1 && grid.findViewHolderForAdapterPosition(0) != null);
        View cell = grid.findViewHolderForAdapterPosition(0).J;

        // Long press selects, the checkbox checks, upload and confirm send the photo.
        cell.performLongClick();
        ShadowLooper.idleMainLooper();
        grid.findViewHolderForAdapterPosition(0).J.findViewById(R.id.checked).performClick();
        gallery.findViewById(R.id.upload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_buttons_green).performClick();
        String cloudUrl = v0_2.u + me + "/" + uid + "/dish.png";
        await(() -> grid.findViewHolderForAdapterPosition(0).J.findViewById(R.id.cloud).getVisibility() == View.VISIBLE);
        assertEquals(200, status(cloudUrl));

        // The bin deletes the selected photo from the server.
        grid.findViewHolderForAdapterPosition(0).J.findViewById(R.id.checked).performClick();
        gallery.findViewById(R.id.delete_completely).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_buttons_green).performClick();
        await(() -> status(cloudUrl) == 404);
        assertTrue(photo.exists());
    }

    private static int status(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream ignored = c.getResponseCode() == 200 ? c.getInputStream() : null) {
                return c.getResponseCode();
            }
        } catch (Exception e) {
            return -1;
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
        }
    }
}
