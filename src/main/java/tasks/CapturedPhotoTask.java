/*
 * Makes sure a camera photo ends up in the gallery activity's public photo folder. It then runs
 * GalleryRunnable kind 2 on the same thread so the gallery shows it.
 */
package tasks;

import android.net.Uri;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.tipcalculator.ui.gallery.GalleryActivity2;

import java.io.File;

import gallery.GalleryRunnable;

/**
 * Kind 14: the gallery screen's counterpart of DialogCapturedPhotoTask; it keeps the photo the camera took in the photo folder
 * and reloads the gallery.
 */
public final class CapturedPhotoTask implements Runnable {
    public final GalleryActivity2 activity;
    public final Uri uri;
    public final String path;
    public final int kind;

    public CapturedPhotoTask(GalleryActivity2 activity, Uri uri, String path, int kind) {
        this.activity = activity;
        this.uri = uri;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void run() {
        String folder = AppFiles.publicPhotosFolder(activity.path);
        // The photo is copied only when no path is known, the file is gone, or the path is outside
        // the folder. A file already inside stays as it is.
        if (path == null || !new File(path).exists() || !path.startsWith(folder)) {
            // getName keeps only the file part of the last segment, so "DCIM/a.jpg" gives "a.jpg".
            // A Uri with no segment gives photo.jpg.
            String name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "photo.jpg";
            work.DocumentCopyTask.copy(uri, AppStorage.joinPath(folder, name));
        }
        // The reload starts only after the copy returns, so the new file is already in the folder.
        new GalleryRunnable(activity, 2).run();
    }
}
