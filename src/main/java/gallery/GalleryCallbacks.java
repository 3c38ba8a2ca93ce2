/*
 * Routes gallery events to GalleryFragment: refreshButtons updates its visibility, a true camera
 * result passes the captured photo's URI and path to a DialogCapturedPhotoTask on the executor,
 * and a swipe refresh runs GalleryTask action 2 on the executor.
 */
package gallery;

import android.net.Uri;

import com.galvator.libs.FrameworkApplication;
import core.CameraHelper;
import runner.DialogCapturedPhotoTask;
import util.UriFactory;

public final class GalleryCallbacks implements androidx.activity.result.ActivityResultCallback, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, callback.RefreshCallback {

    public final GalleryFragment fragment;

    public GalleryCallbacks(GalleryFragment fragment) { this.fragment = fragment; }

    @Override
    public void refreshButtons() {
        fragment.updateVisibility();
    }

    @Override
    public void onActivityResult(Object result) {
        Boolean success = (Boolean) result;
        if (success) {
            // The captured URI is read from CameraHelper and resolved to a path, and the rest of
            // the work runs on the executor.
            Uri uri = (Uri) CameraHelper.getInstance().captureUri;
            String path = UriFactory.toPath(uri);
            FrameworkApplication.executor.execute(new DialogCapturedPhotoTask(fragment, uri, path, 16));
        }
    }

    @Override
    public void onRefresh() {
        // Action 2 loads photos off the main thread and posts the view refresh back to it.
        FrameworkApplication.executor.execute(new GalleryTask(fragment, 2));
    }

}
