// Stands in for the device camera: hands the frames put to it, in turn, to the screen that has it open.
package camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

public final class CameraFeed {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    private static final ArrayDeque<Bitmap> frames = new ArrayDeque<>();
    private static FrameListener listener;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private CameraFeed() {
    }

    /** Puts a frame in front of the camera. */
    public static synchronized void put(Bitmap frame) {
        frames.add(frame);
        handler.post(CameraFeed::deliver);
    }

    public static synchronized void open(FrameListener frameListener) {
        listener = frameListener;
        handler.post(CameraFeed::deliver);
    }

    public static synchronized void close() {
        listener = null;
    }

    private static void deliver() {
        Bitmap frame;
        FrameListener target;
        synchronized (CameraFeed.class) {
            target = listener;
            if (target == null || frames.isEmpty()) {
                return;
            }
            frame = frames.poll();
        }
        target.onFrame(frame);
        handler.post(CameraFeed::deliver);
    }
}
