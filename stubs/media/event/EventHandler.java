// Stands in for ExoPlayer's VideoRendererEventListener.EventDispatcher (the listener it posts to).
package media.event;

public class EventHandler {
    public RenderTarget target;
}
