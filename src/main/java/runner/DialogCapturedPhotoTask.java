/*
 * Makes sure a photo taken by the camera ends up in the fragment's public photo folder. It then
 * runs GalleryTask kind 2 on the same thread so the gallery lists the photo.
 */
package runner;

import android.net.Uri;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;

import java.io.File;

import gallery.GalleryFragment;
import gallery.GalleryTask;

/**
 * Kind 16: keeps a photo the camera took for the gallery dialog in the event's photo folder (copying
 * it there when it was saved elsewhere), then reloads the gallery.
 */
public final class DialogCapturedPhotoTask implements Runnable {
    public final GalleryFragment fragment;
    public final Uri uri;
    public final String path;
    public final int kind;

    public DialogCapturedPhotoTask(GalleryFragment fragment, Uri uri, String path, int kind) {
        this.fragment = fragment;
        this.uri = uri;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void run() {
        String folder = AppFiles.publicPhotosFolder(fragment.pendingPath);
        // The photo is copied only when no path is known, the file is gone, or the path lies
        // outside the folder. A file already in the folder stays where it is, so it is not
        // duplicated.
        if (path == null || !new File(path).exists() || !path.startsWith(folder)) {
            // getName drops any directories in the last segment, so a segment of "DCIM/a.jpg"
            // gives "a.jpg". A Uri with no last segment gives photo.jpg.
            String name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "photo.jpg";
            work.DocumentCopyTask.copy(uri, AppStorage.joinPath(folder, name));
        }
        // The gallery reload starts only after the copy has returned, so the new file is already
        // in place when the gallery is read.
        new GalleryTask(fragment, 2).run();
    }
}
