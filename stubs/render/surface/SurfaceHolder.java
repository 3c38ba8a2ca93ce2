// Stands in for ExoPlayer's SphericalGLSurfaceView surface state (its texture, surface and listeners).
package render.surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import render.RenderHandle;

public class SurfaceHolder {
    public SurfaceTexture texture;
    public Surface surface;
    public final CopyOnWriteArrayList<RenderHandle> handles = new CopyOnWriteArrayList<>();
}
