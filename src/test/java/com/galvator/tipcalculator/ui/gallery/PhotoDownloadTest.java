/*
 * Robolectric test of the photo viewer's download button. Five bytes are first uploaded to the
 * stub server as a user's avatar. The viewer then opens on that user's photo URL, the download
 * button is clicked, and the file saved under the public Downloads folder must hold exactly those
 * bytes. Both waits advance the looper while they poll, since upload and download report back on
 * the main thread.
 */
package com.galvator.tipcalculator.ui.gallery;

import static testing.Wait.awaitAdvancing;

import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import app.compat.ResultCallback;

import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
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
public class PhotoDownloadTest {
    /**
     * Kept in a field because the test builds the photo's URL from it.
     */
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = "http://127.0.0.1:" + StubServer.start(0) + "/";
        System.setProperty("app.server", base);
    }

    /** The download button saves the shown photo under Downloads/tipcalculator, named .jpg. */
    @Test
    public void downloadSavesThePhoto() throws Exception {
        // A random uid names the upload, so the saved file is new for this run.
        String uid = UUID.randomUUID().toString();
        byte[] photo = {1, 2, 3, 4, 5};
        File source = File.createTempFile("photo", ".jpg");
        Files.write(source.toPath(), photo);
        Bundle files = new Bundle();
        files.putString("file1", source.getPath());
        boolean[] uploaded = new boolean[1];
        // Uploaded as one avatar file ("count" 1) for this uid; the key "file1" names that file in
        // the request.
        RequestClient.upload(AppUtils.photoUrl, BundleUtils.bundleOf("tag", "t", "a", "avatar", "userid", uid, "type", "0", "count", "1"), files,
                RequestPriority.MEDIUM, new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        uploaded[0] = true;
                    }
                });
        // The viewer must not open until the server holds the photo; the callback sets the flag.
        awaitAdvancing(() -> uploaded[0]);

        ArrayList<String> items = new ArrayList<>();
        // The server serves the user's photo at users/ plus the uid, which the viewer shows at
        // index 0.
        items.add(base + "users/" + uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewerActivity.class)
                .putStringArrayListExtra("Items", items).putExtra("showAt", 0);
        PhotoViewerActivity activity = Robolectric.buildActivity(PhotoViewerActivity.class, intent).setup().get();
        ((ImageView) activity.binding.quaternary).performClick();
        // The file is named after the last part of the URL, the uid, with ".jpg", in the
        // tipcalculator folder under Downloads.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "tipcalculator/" + uid + ".jpg");
        // Waits until the saved file has all five bytes before comparing its content.
        awaitAdvancing(() -> saved.length() == photo.length);
        assertArrayEquals(photo, Files.readAllBytes(saved.toPath()));
    }
}
