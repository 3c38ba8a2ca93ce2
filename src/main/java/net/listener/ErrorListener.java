package net.listener;

import com.galvator.libs.AppUtils;

import dispatch.ActivityCallbacks;
import gallery.DownloadToastTask;
import net.ErrorResult;

/**
 * Told when a download fails; kind 24 is the photo viewer's, which shows "download failed" on the
 * main thread.
 */
public final class ErrorListener {
    public final int kind;
    public final Object activity;

    public ErrorListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onError(ErrorResult error) {
        AppUtils.getMainHandler().post(new DownloadToastTask(new ActivityCallbacks(kind, activity), 1));
    }
}
