/*
 * Checks that the photo viewer, started the way an opener instance starts it, lands on the second
 * of two cloud photos and shows the uploaded image. The test first uploads a real 6x3 PNG to the
 * stub server for a fresh event. It then builds an opener by hand, gives it the event and two
 * cloud items, and captures the intent its openViewer call starts. That intent drives a real
 * viewer activity, whose pager position, progress label, bitmap width and share intent are then
 * checked.
 */
package com.galvator.tipcalculator.ui.gallery;

import static testing.Wait.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvator.tipcalculator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

import network.RequestListener;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.StubServer;
import sync.SyncApi;

/**
 * The photo viewer opened, as the preview strip opens it, on the second of an event's cloud photos.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewerActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The port returned by the stub server goes into the base URL held in the app.server
        // property, so every request in this class reaches it.
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    @Test
    public void viewerOpensOnTheChosenCloudPhoto() throws Exception {
        String me = UUID.randomUUID().toString();
        String eventUid = UUID.randomUUID().toString();
        // Stores the random user id under the "bj" key, so the upload and the viewer act as this
        // user.
        settings.CommonUtils.store(me, "bj");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "b.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 6x3 bitmap makes the width a fingerprint: reading 6 later shows the viewer decoded
            // this upload and not some other image.
            Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle files = new Bundle();
        files.putString("file1", photo.getPath());
        // A one-element array lets the anonymous listener set a flag the lambda below can read,
        // since captured locals must be effectively final.
        boolean[] uploaded = new boolean[1];
        SyncApi.uploadPhotos(eventUid, files, new RequestListener() {
            @Override
            public void onSuccess(JSONObject json) {
                uploaded[0] = true;
            }
        });
        // The upload must finish before the viewer looks for the photo on the server.
        await(() -> uploaded[0]);

        PhotoViewerActivity opener = new PhotoViewerActivity();
        opener.eventInfo.HostId = me;
        opener.eventInfo.Uid = eventUid;
        ArrayList<GalleryItem> photos = new ArrayList<>();
        // Only b.png was uploaded, and it sits at index 1, which matches startIndex below.
        for (String name : new String[]{"a.png", "b.png"}) {
            GalleryItem item = new GalleryItem(name, "-");
            item.Cloud = true;
            photos.add(item);
        }
        opener.setItems(photos);
        opener.startIndex = 1;
        opener.openViewer();
        // openViewer only queues the intent on the shadow application, so it is taken here and
        // replayed into a built activity.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, started).setup().get();
        MyViewPager pager = viewer.findViewById(R.id.viewPager);
        ImageView page = (ImageView) pager.getChildAt(0);
        // The page image loads asynchronously, so the checks wait until a BitmapDrawable is set.
        await(() -> page.getDrawable() instanceof BitmapDrawable);
        assertEquals(1, pager.getCurrentItem());
        // Progress is one-based: item index 1 of 2 items reads "2/2".
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.progress)).getText().toString());
        assertEquals(6, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());

        // Share sends the shown photo's URL.
        viewer.findViewById(R.id.share).performClick();
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(chooser);
        // The chooser wraps the real share intent in EXTRA_INTENT, and that intent's EXTRA_STREAM
        // must equal the URL the opener built for index 1.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(opener.urls.get(1), String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)));
    }
}
