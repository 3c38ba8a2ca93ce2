/*
 * Runs each enqueued download as one job on a single worker thread, so downloads happen one at a
 * time in enqueue order. A job opens an HTTP connection, writes the body to dirPath/fileName, then
 * posts one progress report with the final byte count to the main thread. An IOException at any
 * step becomes an ErrorResult posted to the task's errorListener instead.
 */
package download.manager;

import android.os.Handler;
import android.os.Looper;

import download.request.DownloadRequest;
import download.request.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.ErrorResult;

/**
 * Downloads files one after the other on a background thread; the listeners are called on the main
 * thread.
 */
public final class DownloadManager {
    private static DownloadManager instance;
    /**
     * A single-thread executor is what keeps the jobs in order and never overlapping.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    private DownloadManager() {
    }

    /**
     * Synchronized so that callers on different threads always get the same instance.
     */
    public static synchronized DownloadManager instance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void enqueue(DownloadTask task) {
        this.executor.execute(() -> {
            DownloadRequest request = task.request;
            try {
                download(task, request);
            } catch (IOException e) {
                String message = "Error downloading " + request.url + ": " + e.getMessage();
                this.main.post(() -> {
                    if (task.errorListener != null) {
                        task.errorListener.onError(new ErrorResult(message));
                    }
                });
            }
        });
    }

    private void download(DownloadTask task, DownloadRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            // A status of 400 or above is thrown as an IOException, such as "HTTP 404", so it
            // takes the error path rather than saving an error page.
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLengthLong();
            File dir = new File(request.dirPath);
            // mkdirs is tried only when the folder is missing. If it fails, the download stops
            // before any file is opened.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long saved = 0;
            // Try-with-resources closes both streams even when a write fails. An existing file
            // with the same name is overwritten.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(new File(dir, request.fileName))) {
                byte[] buffer = new byte[16 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    saved += n;
                }
            }
            // Copied into a final local so the posted lambda can read the count.
            long bytes = saved;
            this.main.post(() -> {
                // Called once, after the whole file is written. An unknown length of -1 is
                // reported as the byte count, so 5000 bytes saved with no length gives (5000,
                // 5000).
                if (task.progressListener instanceof DownloadTask.ProgressListener) {
                    ((DownloadTask.ProgressListener) task.progressListener).onProgress(bytes, total < 0 ? bytes : total);
                }
            });
        } finally {
            // Runs on success and on failure alike.
            connection.disconnect();
        }
    }
}
