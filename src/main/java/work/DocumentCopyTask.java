/*
 * Copies the content behind a uri into a file. Only when the copy succeeds does it run a
 * GalleryRefreshTask for the same CallbackDispatcher, synchronously on the current thread. copy is
 * static and can be used on its own: it creates missing parent folders, streams the data in
 * 8192-byte chunks, and reports every failure as false after printing the stack trace.
 */
package work;

import android.net.Uri;

import com.galvator.libs.FrameworkApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.connection.CallbackDispatcher;
import gallery.GalleryRefreshTask;

/**
 * Kind 17: copies a document picked for the gallery dialog into the event's photo folder under the
 * given path, then reloads the gallery.
 */
public final class DocumentCopyTask implements Runnable {
    public final CallbackDispatcher owner;
    public final Uri uri;
    public final String path;
    public final int kind;

    public DocumentCopyTask(CallbackDispatcher owner, Uri uri, String path, int kind) {
        this.owner = owner;
        this.uri = uri;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A failed copy skips the refresh, so the gallery is reloaded only when a new file is
        // really there.
        if (copy(uri, path)) {
            new GalleryRefreshTask(owner, 0).run();
        }
    }

    /** Copies the Uri's content into the file at path, making its folder; false when it fails. */
    public static boolean copy(Uri uri, String path) {
        File target = new File(path);
        File folder = target.getParentFile();
        // exists is checked first because mkdirs returns false for a folder that already exists. A
        // path without a parent (folder null) is written relative to the working directory.
        if (folder != null && !folder.exists() && !folder.mkdirs()) return false;
        try (InputStream in = FrameworkApplication.getAppContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) return false;
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream and never 0 for a non-empty buffer, so the loop
            // stops exactly at the end.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
