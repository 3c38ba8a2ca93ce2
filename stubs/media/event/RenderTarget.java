// Stands in for ExoPlayer's VideoRendererEventListener (where video renderer events go).
package media.event;

public interface RenderTarget {
}
