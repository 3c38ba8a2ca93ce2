// Stands in for ExoPlayer's SphericalGLSurfaceView: its surface, texture and the players drawing on it.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

public class SurfaceHolder {
    /** A player that can be given an output surface. */
    public interface Output {
        void setOutputSurface(Surface surface);
    }

    /**
     * Listener only holds a player, unlike ExoPlayer's listener interface with callbacks.
     */
    public static final class Listener {
        public final Output player;

        public Listener(Output player) {
            this.player = player;
        }
    }

    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
}
