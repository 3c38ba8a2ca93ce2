/*
 * Opens the gallery dialog from EventActivity against the stub server and drives it the way a user
 * would, then checks the outcome on the server, in the photo folders and in the adapter. Each test
 * stores a fresh random user and builds the activity. It waits until the event belongs to that
 * user, then writes a small PNG and registers a content Uri for it through serve so the gallery
 * can read it. status performs real HTTP requests to confirm each upload and delete.
 */
package gallery;

import static testing.Wait.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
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
        // A random id keeps this run's server paths apart from earlier ones, because the id is the
        // user segment of cloudUrl below.
        String me = UUID.randomUUID().toString();
        settings.CommonUtils.store(me, "bj");
        EventActivity activity = Robolectric.buildActivity(EventActivity.class).setup().get();
        // Uid is read only after this wait, because the event has to be loaded and owned by the
        // stored user first.
        await(() -> activity.event.isCreatedByMe());
        String uid = activity.event.Uid;
        File photo = new File(AppFiles.foodPhotosFolder(uid), "dish.png");
        // The folder may not exist yet; mkdirs creates the whole chain, and its result is ignored
        // because the write that follows fails anyway if the folder is missing.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(png());
        }
        // Without this registration the gallery could not open the item's Uri through the content
        // resolver, so the cell would have no image.
        serve(activity, new GalleryItem(photo.getPath()).toUri(), photo);

        activity.binding.foodSection.galleryButton.performClick();
        Dialog gallery = ShadowDialog.getLatestDialog();
        RecyclerView grid = gallery.findViewById(R.id.gallery);
        // Both conditions are needed: the count arrives first, and
        // findViewHolderForAdapterPosition stays null until the grid has laid out that cell.
        await(() -> grid.getAdapter().getItemCount() == 1 && grid.findViewHolderForAdapterPosition(0) != null);
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;

        // Long press selects, the checkbox checks (and unchecks), upload and confirm send the photo.
        cell.performLongClick();
        // Running the main looper lets the selection UI update before the checkbox is clicked. The
        // holder is then looked up again instead of reusing cell, because RecyclerView may bind
        // position 0 to a new holder after a change.
        ShadowLooper.idleMainLooper();
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checked).performClick();
        TextView count = gallery.findViewById(R.id.selectionTitle);
        // selectionTitle shows the number of selected photos as text.
        assertEquals("1", count.getText().toString());
        // At the selection limit the checkbox still unchecks a checked photo, and the count follows.
        int limit = AppFiles.config().maxSelectedPhotos;
        // With the limit lowered to 1 and one photo already checked, the click must still uncheck
        // it, so the count goes from 1 to 0. The old limit is restored straight away so that later
        // selections are not capped.
        AppFiles.config().maxSelectedPhotos = 1;
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checked).performClick();
        AppFiles.config().maxSelectedPhotos = limit;
        assertEquals("0", count.getText().toString());
        // This check leaves one photo selected for the upload.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checked).performClick();
        gallery.findViewById(R.id.upload).performClick();
        // The confirmation popup is the newest dialog, and its green button starts the upload.
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_buttons_green).performClick();
        // The upload's server address is photosUrl, then the user id, then the event Uid, then the
        // file name.
        String cloudUrl = AppUtils.photosUrl + me + "/" + uid + "/dish.png";
        // The upload runs in the background. The cloud mark on the cell is the signal that it has
        // finished, and the server is queried only after that.
        await(() -> grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cloud).getVisibility() == View.VISIBLE);
        assertEquals(200, status(cloudUrl));

        // The bin deletes the selected photo from the server.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checked).performClick();
        gallery.findViewById(R.id.delete_completely).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_buttons_green).performClick();
        // Deletion is also asynchronous, so the status is polled until the server answers 404,
        // with a 30 s limit.
        await(() -> status(cloudUrl) == 404);
        // The bin removes only the server copy; the local file stays in place.
        assertTrue(photo.exists());
    }

    @Test
    public void eventGalleryKeepsAPhotoPickedFromTheDevice() throws Exception {
        settings.CommonUtils.store(UUID.randomUUID().toString(), "bj");
        EventActivity activity = Robolectric.buildActivity(EventActivity.class).setup().get();
        await(() -> activity.event.isCreatedByMe());
        // The review section's public gallery button opens the event's public gallery rather than
        // the food gallery.
        activity.binding.reviewSection.publicGalleryButton.performClick();
        Dialog gallery = ShadowDialog.getLatestDialog();
        RecyclerView grid = gallery.findViewById(R.id.gallery);

        gallery.findViewById(R.id.add).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Robolectric records the picker intent instead of starting it, so the test can answer it
        // itself.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // The content Uri exists only through serve: its bytes come from a cache file that holds
        // the same PNG.
        Uri picked = Uri.parse("content://documents/picked.png");
        File source = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(png());
        }
        serve(activity, picked, source);
        // Delivers the picker's answer as a successful result with the chosen Uri as data, the
        // same way a document picker returns its result.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        // The copy lands in this event's public photo folder, which the gallery lists.
        File folder = new File(AppFiles.publicPhotosFolder(activity.event.Uid));
        // The folder is polled directly every 20 ms, for up to 30 s. list() is null while the
        // folder does not exist. This loop does not run the main looper.
        for (long end = System.currentTimeMillis() + 30000; folder.list() == null || folder.list().length == 0; Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("not copied");
        }
        // The app chooses the copy's name, so the file is found by listing the folder rather than
        // by building its path.
        File copy = folder.listFiles()[0];
        // The copy needs its own registered Uri so the gallery can read it before the item count
        // is checked.
        serve(activity, new GalleryItem(copy.getPath()).toUri(), copy);
        await(() -> grid.getAdapter().getItemCount() == 1 && grid.findViewHolderForAdapterPosition(0) != null);
        // Only the length is compared. This depends on png() producing the same output for the
        // same blank bitmap on each call.
        assertEquals(png().length, copy.length());
    }

    /** The forked JDK 17 can't open a provider's file descriptor: the content Uri reads the file. */
    private static void serve(Activity activity, Uri uri, File file) {
        // The supplier opens a new stream on each call, so the file can be read more than once.
        // IOException is wrapped because a supplier cannot throw checked exceptions.
        Shadows.shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 4×4 ARGB bitmap gives a small valid PNG. The quality value 100 has no effect for
        // the lossless PNG format.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Returns the HTTP status code, or -1 on any exception, such as a refused connection.
     */
    private static int status(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // The body stream is opened and closed only for a 200 response. For other codes the
            // resource is null, which try-with-resources skips, and the second getResponseCode
            // call returns the cached code.
            try (InputStream ignored = c.getResponseCode() == 200 ? c.getInputStream() : null) {
                return c.getResponseCode();
            }
        } catch (Exception e) {
            return -1;
        }
    }
}
