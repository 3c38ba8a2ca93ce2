/*
 * Plays two roles, chosen by kind. With the tip editor as host, every sponsor change recomputes
 * the bill and then the sponsor summary; the four TipChangeListener methods ignore the position
 * and do the same work. With the gallery activity as host, a picked photo Uri is copied into the
 * public photos folder for the activity's path on the framework executor. The gallery is refreshed
 * afterwards.
 */
package presenters;

import android.net.Uri;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.ui.gallery.GalleryActivity2;
import com.galvator.tipcalculator.velridor.component.TipEventEditor;

import app.tip.list.TipChangeListener;
import container.CameraHelper;
import gallery.GalleryRefreshRunnable;

/**
 * Listener for a screen (host), by kind: 0 is the tip editor's sponsor list, whose changes work the
 * bill out again; 26 is the gallery screen's photo pick, which copies the picked photo into the
 * gallery's folder and reloads the gallery.
 */
public class ScreenListener implements TipChangeListener, androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final Object host;

    public ScreenListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Shortcut for kind 0 with a tip editor as host.
     */
    public ScreenListener(TipEventEditor editor) {
        this(0, editor);
    }

    private void sponsorsChanged() {
        TipEventEditor editor = (TipEventEditor) host;
        // The bill is updated before the sponsor summary.
        editor.updateBill();
        editor.updateSponsorSummary();
    }

    @Override
    public void onDiscountChanged(int position) {
        sponsorsChanged();
    }

    @Override
    public void onPercentChanged(int position) {
        sponsorsChanged();
    }

    @Override
    public void onServiceChanged(int position) {
        sponsorsChanged();
    }

    @Override
    public void onTipChanged(int position) {
        sponsorsChanged();
    }

    /** The picked photo (a Uri, or null when nothing was picked). */
    @Override
    public void onActivityResult(Object result) {
        final Uri uri = (Uri) result;
        // A cancelled pick returns before any work is started.
        if (uri == null) {
            return;
        }
        final GalleryActivity2 activity = (GalleryActivity2) host;
        // Copying runs off the calling thread, on FrameworkApplication.executor.
        FrameworkApplication.executor.execute(() -> {
            // The file name is CameraHelper.encode("public"), placed in the public photos folder
            // for activity.path.
            String target = AppStorage.joinPath(AppFiles.publicPhotosFolder(activity.path), CameraHelper.encode("public"));
            try {
                AppStorage.copyStream(activity.getContentResolver().openInputStream(uri), target);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // run() is called directly, so the refresh runs on the executor thread with this
            // listener and 0.
            new GalleryRefreshRunnable(this, 0).run();
        });
    }
}
