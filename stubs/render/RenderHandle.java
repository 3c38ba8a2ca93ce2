// Stands in for ExoPlayer's ExoPlayerImpl.ComponentListener (the renderer events of one player).
package render;

import media.event.RenderTarget;

public class RenderHandle implements RenderTarget {
    public RenderEngine engine;
}
