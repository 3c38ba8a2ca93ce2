/*
 * Shows the downloaded toast once when a photo download's byte count reaches its total.
 */
package auth;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.gallery.PhotoViewerActivity;

import app.dialog.ToastManager;
import download.request.DownloadTask;

/**
 * Progress of a photo download from the viewer (kind 28): says "downloaded" once it is complete.
 */
public final class DownloadCompleteListener implements DownloadTask.ProgressListener {
    public final int kind;
    public final PhotoViewerActivity activity;
    private boolean told;

    public DownloadCompleteListener(int kind, PhotoViewerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onProgress(long bytes, long total) {
        // told limits the toast to one call. A total of zero or less never completes, while 500 of
        // 500 bytes does.
        if (!told && total > 0 && bytes >= total) {
            told = true;
            // Posted so the toast shows on the main thread, whichever thread reports progress.
            AppUtils.getMainHandler().post(() -> ToastManager.getInstance(activity).showMessage(AppUtils.getString(R.string.downloaded)));
        }
    }
}
