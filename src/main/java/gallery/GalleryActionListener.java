/*
 * Serves as the gallery activity's refresh, pull-to-refresh and activity-result listener. A
 * pull-to-refresh runs GalleryRunnable action 2 on the shared executor. A true result reads the
 * photo URI from the CameraHelper singleton and hands it, with its path, to a CapturedPhotoTask on
 * the same executor.
 */
package gallery;

import android.net.Uri;

import capture.CameraHelper;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.ui.gallery.GalleryActivity2;
import listeners.ActionListener;
import tasks.CapturedPhotoTask;
import util.UriFactory;

/** Receives the callbacks GalleryActivity2 registers for reloading, refreshing and saving a taken photo. */
public final class GalleryActionListener
        implements androidx.activity.result.ActivityResultCallback, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, ActionListener {

    public final GalleryActivity2 activity;

    public GalleryActionListener(GalleryActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void refreshState() {
        activity.refreshState();
    }

    @Override
    public final void onRefresh() {
        // Action 2 loads items on the executor thread, then posts action 3 to redraw on the main
        // handler.
        FrameworkApplication.executor.execute(new GalleryRunnable(activity, 2));
    }

    @Override
    public final void onActivityResult(Object arg) {
        // The result is cast to Boolean. False leaves nothing to do, and a non-Boolean value would
        // throw ClassCastException.
        if (((Boolean) arg)) {
            // photoUri comes from the shared CameraHelper instance, which must still hold the URI
            // of the picture just taken.
            Uri uri = (Uri) CameraHelper.getInstance().photoUri;
            String path = UriFactory.toPath(uri);
            FrameworkApplication.executor.execute(
                    new CapturedPhotoTask(activity, uri, path, 14));
        }
    }
}
