/*
 * Runnable that shows a toast on the photo viewer to report how a download ended. Mode 0 shows the
 * downloaded message, and every other mode shows the download error message.
 */
package gallery;

import app.dialog.ToastManager;
import dispatch.ActivityCallbacks;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.gallery.PhotoViewerActivity;

public final class DownloadToastTask implements Runnable {
    public final int mode;
    public final ActivityCallbacks host;

    public DownloadToastTask(ActivityCallbacks host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void run() {
        // Only mode 0 counts as success. The host's activity is cast to PhotoViewerActivity, so
        // any other activity type throws ClassCastException.
        switch (mode) {
            case 0:
                ToastManager.getInstance((PhotoViewerActivity) host.activity).showMessage(AppUtils.getString(R.string.downloaded));
                break;
            default:
                ToastManager.getInstance((PhotoViewerActivity) host.activity).showMessage(AppUtils.getString(R.string.error_download));
                break;
        }
    }
}
