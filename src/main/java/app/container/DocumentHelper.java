/*
 * Sets handler.path to the photo's path when a file is already there or could be copied to it, and
 * to null otherwise.
 */
package app.container;

import android.net.Uri;

import java.io.File;

import ui.result.ResultHandler;

/**
 * Keeps a photo the camera took: when the camera left it only behind its uri, its content is copied
 * to the given path.
 */
public final class DocumentHelper {
    public static void openDocument(Uri uri, String path, ResultHandler handler) {
        // A null path gives null; an existing file is kept without copying; otherwise the result
        // of DocumentCopyTask.copy decides.
        boolean saved = path != null && (new File(path).exists() || work.DocumentCopyTask.copy(uri, path));
        handler.path = saved ? path : null;
    }
}
